/*
 * Binds InTransactionFragment's search box, filter row, drop-down icon, refresh layout, list and
 * empty-state layout from a root view the caller supplies, and forwards user input to the
 * fragment. Edits to the search box reach onTextChanged and taps on the filter row reach
 * onViewClicked. The constructor keeps both source views and the watcher, so unbind can detach
 * exactly what it attached. Every lookup is required, so a layout lacking one of these ids fails
 * while binding rather than at first use.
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

public final class InTransactionFragment_ViewBinding implements Unbinder {

    private InTransactionFragment target;

    private View view7f080256;

    private TextWatcher view7f080256TextWatcher;

    private View view7f0802a1;

    /**
     * source is searched for every id. A missing id, or a view of a different class, throws
     * IllegalStateException here and leaves the fragment partly bound.
     */
    public InTransactionFragment_ViewBinding(final InTransactionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view7f080256 = view;
        // Kept in a field because removeTextChangedListener needs this same instance. Only
        // afterTextChanged forwards, and it passes the whole Editable: typing "ab" calls
        // onTextChanged twice, once with "a" and then with "ab".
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
        // The debouncing listener drops a click that arrives before the main thread re-enables
        // clicks, so a quick double tap on the filter row reaches onViewClicked once.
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
        InTransactionFragment target = this.target;
        // Clearing target first makes any later call fail at this check instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEdit = null;
        target.screenLayout = null;
        target.dropDownIv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;

        ((TextView) view7f080256).removeTextChangedListener(view7f080256TextWatcher);
        // The view and watcher fields are dropped only after the watcher is removed, because
        // removal needs both references.
        view7f080256TextWatcher = null;
        view7f080256 = null;
        view7f0802a1.setOnClickListener(null);
        view7f0802a1 = null;
    }
}
