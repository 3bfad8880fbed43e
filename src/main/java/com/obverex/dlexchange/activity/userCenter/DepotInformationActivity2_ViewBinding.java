/*
 * Binds DepotInformationActivity2's back icon and ten TextViews, looked up by id under one root,
 * into the activity's fields. Back-icon clicks are debounced and forwarded to onViewClicked; the
 * TextViews are only bound, with no listeners. Each lookup is required, so a missing id or a wrong
 * view class throws during binding. unbind runs once, clearing all eleven fields and the back
 * icon's listener.
 */
package com.obverex.dlexchange.activity.userCenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class DepotInformationActivity2_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a second call.
     */
    private DepotInformationActivity2 target;

    /**
     * Held so unbind can detach the back icon's listener.
     */
    private View view7f0801fe;

    public DepotInformationActivity2_ViewBinding(DepotInformationActivity2 target) {
        // The decor view is the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public DepotInformationActivity2_ViewBinding(final DepotInformationActivity2 target, View source) {
        this.target = target;

        View view;
        // A missing back_iv throws IllegalStateException with this field and method description; a
        // non-ImageView throws from castView.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        view7f0801fe = view;
        // Repeated taps before the debounce re-enables reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ids tv_1 to tv_10 fill fields tv1 to tv10 in order; any absent id or non-TextView throws
        // here.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
    }

    @Override
    public void unbind() {
        DepotInformationActivity2 target = this.target;
        // Rejects a second unbind, since target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All view fields are nulled, including the ten TextViews, so the activity keeps no views
        // after unbind.
        target.backIv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tv10 = null;

        // Only the back icon carries a listener, so it is the only one removed.
        view7f0801fe.setOnClickListener(null);
        view7f0801fe = null;
    }
}
