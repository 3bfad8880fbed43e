/*
 * Binds the nine text views of a BuyerEnquiryDetailAdapter.ViewHolder to views found by id in an
 * inflated row, and releases them again. The constructor assigns each looked-up view to the
 * holder's matching field. unbind then nulls those fields and its own holder reference, so it
 * works once per binding.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class BuyerEnquiryDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BuyerEnquiryDetailAdapter.ViewHolder target;

    public BuyerEnquiryDetailAdapter$ViewHolder_ViewBinding(BuyerEnquiryDetailAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field given here, when the id is missing from
        // the view or the view found is not a TextView.
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(view, R.id.weight_tv, "field 'weightTv'", TextView.class);
        target.commitTv = Utils.findRequiredViewAsType(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        target.agreeTv = Utils.findRequiredViewAsType(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        target.refuseTv = Utils.findRequiredViewAsType(view, R.id.refuse_tv, "field 'refuseTv'", TextView.class);
        target.cancelTv = Utils.findRequiredViewAsType(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        target.refuse2Tv = Utils.findRequiredViewAsType(view, R.id.refuse2_tv, "field 'refuse2Tv'", TextView.class);
    }

    @Override
    public void unbind() {
        BuyerEnquiryDetailAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of clearing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nameTv = null;
        target.timeTv = null;
        target.priceTv = null;
        target.weightTv = null;
        target.commitTv = null;
        target.agreeTv = null;
        target.refuseTv = null;
        target.cancelTv = null;
        target.refuse2Tv = null;
    }
}
