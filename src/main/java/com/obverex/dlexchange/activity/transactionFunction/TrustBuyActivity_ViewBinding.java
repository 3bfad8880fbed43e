/*
 * Binds a TrustBuyActivity's back icon, right icon, search field, screen layout, drop-down icon,
 * refresh layout, SmartTable and no-data layout into its fields. Clicks on the back icon, right
 * icon and screen layout all go to onViewClicked. Each edit to the search field sends its Editable
 * to onTextChanged. unbind runs once: it nulls the fields, detaches the three click listeners and
 * removes the same watcher instance it added.
 */
package com.obverex.dlexchange.activity.transactionFunction;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bin.david.form.core.SmartTable;
import com.obverex.dlexchange.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class TrustBuyActivity_ViewBinding implements Unbinder {
    private TrustBuyActivity target;

    private View view2131296334;
    /**
     * The right icon's view, held alongside the others so unbind can detach its click listener.
     */
    private View view2131296876;
    /**
     * The watcher is stored because removeTextChangedListener needs the identical object passed to
     * addTextChangedListener.
     */
    private TextWatcher view2131296621TextWatcher;
    private View view2131296621;
    private View view2131296993;

    /**
     * Takes the window's decor view as the lookup root, so the content view has to be set first or
     * a required lookup throws.
     */
    public TrustBuyActivity_ViewBinding(TrustBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field, if its id is absent or
     * the view has another type. A failure midway leaves earlier fields and listeners set.
     */
    public TrustBuyActivity_ViewBinding(final TrustBuyActivity target, View source) {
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
        // A third view routed to onViewClicked, so the activity must tell right_iv apart from
        // back_iv and screen_layout by id.
        view = Utils.findRequiredView(source, R.id.right_iv, "field 'rightIv' and method 'onViewClicked'");
        target.rightIv = Utils.castView(view, R.id.right_iv, "field 'rightIv'", ImageView.class);
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'onTextChanged'");
        target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
        view2131296621 = view;
        // Only afterTextChanged forwards, so the activity gets the current Editable after each
        // insert or delete, including an empty one.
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
        // Same debounced forward as the icons: a click arriving before the re-enable post runs is
        // dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dropDownIv = Utils.findRequiredViewAsType(source, R.id.drop_down_iv, "field 'dropDownIv'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.smartTable = Utils.findRequiredViewAsType(source, R.id.smart_table, "field 'smartTable'", SmartTable.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TrustBuyActivity target = this.target;
        // A null target means unbind already ran; the field is nulled next so this check catches
        // any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.rightIv = null;
        target.searchEdit = null;
        target.screenLayout = null;
        target.dropDownIv = null;
        target.refreshLayout = null;
        target.smartTable = null;
        target.noDataLayout = null;

        // Detached through the held views because target's fields are now null. The watcher is
        // removed before its field is cleared, since removal needs that instance.
        view2131296334.setOnClickListener(null);
        view2131296334 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
        ((TextView) view2131296621).removeTextChangedListener(view2131296621TextWatcher);
        view2131296621TextWatcher = null;
        view2131296621 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
    }
}
