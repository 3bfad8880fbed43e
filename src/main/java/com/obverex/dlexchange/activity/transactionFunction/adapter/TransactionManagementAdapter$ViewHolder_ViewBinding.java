/*
 * Finds each view of a transaction management row inside the given item view and stores it in the
 * matching field of TransactionManagementAdapter.ViewHolder, then clears those fields again on
 * unbind. The constructor does every lookup at once, so the holder's fields are usable as soon as
 * it returns, and unbind clears the same set of fields and may run only once.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class TransactionManagementAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private TransactionManagementAdapter.ViewHolder target;

    /**
     * Each lookup uses the required variant, so a missing ID, or a view of another type for the
     * TextView fields, fails here with the quoted field description instead of leaving a null
     * field. The market_tv ID is stored in markerTv.
     */
    public TransactionManagementAdapter$ViewHolder_ViewBinding(TransactionManagementAdapter.ViewHolder target,
            View view) {
        this.target = target;
        // spliteView is kept as a plain View because the adapter only changes its visibility.
        target.spliteView = Utils.findRequiredView(view, R.id.splite_view, "field 'spliteView'");
        target.orderIdTv = Utils.findRequiredViewAsType(view, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.grainTypeTv = Utils.findRequiredViewAsType(view, R.id.grain_type_tv, "field 'grainTypeTv'", TextView.class);
        target.grainVarietyTv = Utils.findRequiredViewAsType(view, R.id.grain_variety_tv, "field 'grainVarietyTv'", TextView.class);
        target.yearTv = Utils.findRequiredViewAsType(view, R.id.year_tv, "field 'yearTv'", TextView.class);
        target.levelTv = Utils.findRequiredViewAsType(view, R.id.level_tv, "field 'levelTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(view, R.id.weight_tv, "field 'weightTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.weight2Tv = Utils.findRequiredViewAsType(view, R.id.weight2_tv, "field 'weight2Tv'", TextView.class);
        target.weight3Tv = Utils.findRequiredViewAsType(view, R.id.weight3_tv, "field 'weight3Tv'", TextView.class);
        target.markerTv = Utils.findRequiredViewAsType(view, R.id.market_tv, "field 'markerTv'", TextView.class);
        target.depotNameTv = Utils.findRequiredViewAsType(view, R.id.depot_name_tv, "field 'depotNameTv'", TextView.class);
        target.sellerNameTv = Utils.findRequiredViewAsType(view, R.id.seller_name_tv, "field 'sellerNameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.recordTv = Utils.findRequiredViewAsType(view, R.id.record_tv, "field 'recordTv'", TextView.class);
        target.contractTv = Utils.findRequiredViewAsType(view, R.id.contract_tv, "field 'contractTv'", TextView.class);
        target.sellTv = Utils.findRequiredViewAsType(view, R.id.sell_tv, "field 'sellTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads and clears the target first, so a repeated call finds null and throws; the
        // assignments below then drop the holder's references to the item's views.
        TransactionManagementAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.spliteView = null;
        target.orderIdTv = null;
        target.typeTv = null;
        target.grainTypeTv = null;
        target.grainVarietyTv = null;
        target.yearTv = null;
        target.levelTv = null;
        target.weightTv = null;
        target.priceTv = null;
        target.weight2Tv = null;
        target.weight3Tv = null;
        target.markerTv = null;
        target.depotNameTv = null;
        target.sellerNameTv = null;
        target.timeTv = null;
        target.recordTv = null;
        target.contractTv = null;
        target.sellTv = null;
    }
}
