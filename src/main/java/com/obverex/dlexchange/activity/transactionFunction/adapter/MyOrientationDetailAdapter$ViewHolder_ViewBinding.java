/*
 * Binds the eight TextView fields of a MyOrientationDetailAdapter.ViewHolder to views found by id
 * inside the given item view, and clears them again in unbind. The constructor does every lookup
 * at once. Utils.findRequiredViewAsType throws if an id is missing or the view is not a TextView,
 * and puts the quoted field name in the message. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class MyOrientationDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder. It becomes null after unbind, and the check in unbind uses that to detect
     * a repeated call.
     */
    private MyOrientationDetailAdapter.ViewHolder target;

    public MyOrientationDetailAdapter$ViewHolder_ViewBinding(MyOrientationDetailAdapter.ViewHolder target, View view) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(view, R.id.weight_tv, "field 'weightTv'", TextView.class);
        target.commitTv = Utils.findRequiredViewAsType(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        target.agreeTv = Utils.findRequiredViewAsType(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        target.refuseTv = Utils.findRequiredViewAsType(view, R.id.refuse_tv, "field 'refuseTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyOrientationDetailAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling each view reference stops the holder from keeping the item's views reachable
        // after unbinding.
        target.nameTv = null;
        target.timeTv = null;
        target.priceTv = null;
        target.weightTv = null;
        target.commitTv = null;
        target.agreeTv = null;
        target.refuseTv = null;
        target.cancelTv = null;
    }
}
