/*
 * Connects the views of one shipping record row to the fields of ShippingRecordAdapter.ViewHolder
 * for ButterKnife. The constructor looks up each view by id in the row and stores it on the
 * holder. unbind later clears those same fields and this binding's own reference, so it can run
 * only once.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class ShippingRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShippingRecordAdapter.ViewHolder target;

    @Override
    public void unbind() {
        ShippingRecordAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.spliteView = null;
        target.timeTv = null;
        target.weight1Tv = null;
        target.priceTv = null;
        target.outBoundTv = null;
        target.queryTv = null;
        target.typeTv = null;
    }

    /**
     * Each lookup throws if its id is missing from source, and the error message names the field.
     * The TextView lookups also fail when the view found has a different type.
     */
    public ShippingRecordAdapter$ViewHolder_ViewBinding(ShippingRecordAdapter.ViewHolder target, View source) {
        this.target = target;
        target.spliteView = Utils.findRequiredView(source, R.id.splite_view, "field 'spliteView'");
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.weight1Tv = Utils.findRequiredViewAsType(source, R.id.weight1_tv, "field 'weight1Tv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.outBoundTv = Utils.findRequiredViewAsType(source, R.id.out_bound_tv, "field 'outBoundTv'", TextView.class);
        target.queryTv = Utils.findRequiredViewAsType(source, R.id.query_tv, "field 'queryTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    }
}
