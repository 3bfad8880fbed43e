/*
 * Looks up six required TextViews (time, type, name and three value columns) inside one item view
 * of AgreementTransactionHistory3Adapter and stores them in its ViewHolder. Unbind nulls the same
 * six fields so the holder drops its view references.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class AgreementTransactionHistory3Adapter$ViewHolder_ViewBinding implements Unbinder {
    private AgreementTransactionHistory3Adapter.ViewHolder target;

    public AgreementTransactionHistory3Adapter$ViewHolder_ViewBinding(AgreementTransactionHistory3Adapter.ViewHolder target,
            View view) {
        // The target is kept so that unbind clears exactly the holder that was bound here.
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view is not a TextView,
        // and the message names the field.
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.tv1Tv = Utils.findRequiredViewAsType(view, R.id.tv1_tv, "field 'tv1Tv'", TextView.class);
        target.tv2Tv = Utils.findRequiredViewAsType(view, R.id.tv2_tv, "field 'tv2Tv'", TextView.class);
        target.tv3Tv = Utils.findRequiredViewAsType(view, R.id.tv3_tv, "field 'tv3Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        AgreementTransactionHistory3Adapter.ViewHolder target = this.target;
        if (target == null) {
            // Clearing works only once: after the first unbind, target is null and any further
            // call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.timeTv = null;
        target.typeTv = null;
        target.nameTv = null;
        target.tv1Tv = null;
        target.tv2Tv = null;
        target.tv3Tv = null;
    }
}
