/*
 * Binds a TransactionManagementActivity's back icon, search field, screen layout, drop-down icon,
 * refresh layout, recycler view and no-data layout into its fields. Clicks on the back icon and
 * the screen layout go to onViewClicked. Each edit to the search field reaches onTextChanged with
 * the field's Editable. unbind, allowed once, clears the fields, detaches both click listeners and
 * removes the exact TextWatcher it added.
 */
package com.obverex.dlexchange.activity.transactionFunction;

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

public final class TransactionManagementActivity_ViewBinding implements Unbinder {
    private TransactionManagementActivity target;

    private View view2131296334;
    /**
     * Kept because removeTextChangedListener needs the same instance that was added; a new watcher
     * would not match.
     */
    private TextWatcher view2131296621TextWatcher;
    private View view2131296621;
    private View view2131296993;

    /**
     * Uses the decor view as root, so the content view must be set before this runs, or the first
     * required lookup throws.
     */
    public TransactionManagementActivity_ViewBinding(TransactionManagementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransactionManagementActivity_ViewBinding(final TransactionManagementActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view2131296334 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is typed EditText, but the watcher is attached through a TextView cast, which
        // works because EditText extends TextView.
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view2131296621 = view;
        // Only afterTextChanged forwards, so the activity gets the whole Editable after every
        // change, including deletions down to an empty field, and never the changed range.
        view2131296621TextWatcher = new TextWatcher() {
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
        ((TextView) view).addTextChangedListener(view2131296621TextWatcher);
        view = Utils.findRequiredView(source, R.id.screen_layout, "field 'screenLayout' and method 'onViewClicked'");
        target.screenLayout = Utils.castView(view, R.id.screen_layout, "field 'screenLayout'", LinearLayout.class);
        view2131296993 = view;
        // Shares onViewClicked with the back icon, so that handler must branch on the view's id.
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
        TransactionManagementActivity target = this.target;
        // Throws on a second call because this.target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.searchEdit = null;
        target.screenLayout = null;
        target.dropDownIv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.noDataLayout = null;

        // Listeners are removed through the held view fields because the target's fields are
        // already null. The watcher is removed before its field is cleared, since removal needs
        // that instance.
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        ((TextView) view2131296621).removeTextChangedListener(view2131296621TextWatcher);
        view2131296621TextWatcher = null;
        view2131296621 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
    }
}
