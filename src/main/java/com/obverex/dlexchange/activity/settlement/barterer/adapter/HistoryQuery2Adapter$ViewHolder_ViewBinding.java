/*
 * Connects the fourteen TextView fields of a history row's view holder to views in the inflated
 * item layout, and releases them again. The constructor looks up each view by id and type and
 * stores it in the holder, so the holder's fields are usable only after it has run. unbind clears
 * the fields and the stored target, and a second call on the same binding throws.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

/**
 * View holder binding for an item view which will be recycled.
 */
public final class HistoryQuery2Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private HistoryQuery2Adapter.ViewHolder target;

    public HistoryQuery2Adapter$ViewHolder_ViewBinding(HistoryQuery2Adapter.ViewHolder target, View view) {
        this.target = target;
        // Each lookup throws if the id is absent from the view or the view is not a TextView; the
        // quoted field name is used only in that error message.
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_title_value, "field 'tv1'", TextView.class);
        target.orderTypeTv = Utils.findRequiredViewAsType(view, R.id.order_type_tv, "field 'orderTypeTv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_name, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_type, "field 'tv3'", TextView.class);
        target.num1Tv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_buy, "field 'num1Tv'", TextView.class);
        target.num2Tv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_pact, "field 'num2Tv'", TextView.class);
        target.num3Tv = Utils.findRequiredViewAsType(view, R.id.num3_tv, "field 'num3Tv'", TextView.class);
        target.num4Tv = Utils.findRequiredViewAsType(view, R.id.num4_tv, "field 'num4Tv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_warehouse, "field 'addressTv'", TextView.class);
        target.buyerTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_company1, "field 'buyerTv'", TextView.class);
        target.carTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_car, "field 'carTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_detail, "field 'detailTv'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_search, "field 'tvSearch'", TextView.class);
        target.invoiceTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_invoice, "field 'invoiceTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HistoryQuery2Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled, so any later unbind call fails at the check above
        // instead of running again.
        this.target = null;

        // Nulling every reference leaves the holder pointing at none of the views of the layout
        // being released.
        target.tv1 = null;
        target.orderTypeTv = null;
        target.tv2 = null;
        target.tv3 = null;
        target.num1Tv = null;
        target.num2Tv = null;
        target.num3Tv = null;
        target.num4Tv = null;
        target.addressTv = null;
        target.buyerTv = null;
        target.carTv = null;
        target.detailTv = null;
        target.tvSearch = null;
        target.invoiceTv = null;
    }
}
