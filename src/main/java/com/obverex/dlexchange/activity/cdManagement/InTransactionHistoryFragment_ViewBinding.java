/*
 * Binds InTransactionHistoryFragment's search field, filter row, drop-down icon, refresh layout,
 * list and empty-state layout to the fragment's fields. It routes text changes to onTextChanged
 * and filter-row taps to onViewClicked. Binding happens once in the constructor against the given
 * root view. unbind then nulls the six fields, removes the watcher and clears the click listener,
 * using the references saved in the private fields. Because each view is required, a missing or
 * retyped view in the layout makes construction throw.
 */
package com.obverex.dlexchange.activity.cdManagement;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class InTransactionHistoryFragment_ViewBinding implements Unbinder {

    private InTransactionHistoryFragment target;

    private View view7f080256;

    private TextWatcher view7f080256TextWatcher;

    private View view7f0802a1;

    /**
     * No decor-view shortcut exists here, so the caller must pass the view that contains
     * search_edit, screen_layout and the other ids below.
     */
    public InTransactionHistoryFragment_ViewBinding(final InTransactionHistoryFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view7f080256 = view;
        // beforeTextChanged and onTextChanged are left empty, so the fragment hears about an edit
        // only once the text has settled. Deleting the last character of "x" delivers an empty
        // Editable.
        view7f080256TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                target.onTextChanged(p0);
            }
        };
        ((TextView) view).addTextChangedListener(view7f080256TextWatcher);
        view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
        target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        view7f0802a1 = view;
        // Clicks on screen_layout go to the same onViewClicked, which receives the row itself as
        // its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        InTransactionHistoryFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.screenLayout = null;
        target.dropDownIv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;

        ((TextView) view7f080256).removeTextChangedListener(view7f080256TextWatcher);
        // Removing the watcher before dropping it stops later edits from calling into a fragment
        // whose fields are already null.
        view7f080256TextWatcher = null;
        view7f080256 = null;
        view7f0802a1.setOnClickListener(null);
        view7f0802a1 = null;
    }
}
