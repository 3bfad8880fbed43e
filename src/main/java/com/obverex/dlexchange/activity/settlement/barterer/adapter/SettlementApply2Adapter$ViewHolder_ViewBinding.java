/*
 * Fills each view field of the adapter's row holder from an inflated row, and clears those fields
 * again on unbind. The constructor looks up every id in the given row view and stores the matching
 * TextView in the holder. unbind drops the holder reference first and then nulls each field, so a
 * second call finds no target and throws. The fields set here must match the holder's @BindView
 * fields one for one.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class SettlementApply2Adapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private SettlementApply2Adapter.ViewHolder target;

    /**
     * Each lookup is required: if an id is absent from source, or the view found there is not a
     * TextView, ButterKnife throws and uses the quoted field description in its message.
     */
    public SettlementApply2Adapter$ViewHolder_ViewBinding(SettlementApply2Adapter.ViewHolder target, View source) {
        this.target = target;
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_title_value,
                "field 'tv1'", TextView.class);
        target.orderTypeTv = Utils.findRequiredViewAsType(source, R.id.order_type_tv,
                "field 'orderTypeTv'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_name,
                "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_type,
                "field 'tv3'", TextView.class);
        target.num1Tv = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_value_buy,
                "field 'num1Tv'", TextView.class);
        target.num2Tv = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_value_pact,
                "field 'num2Tv'", TextView.class);
        target.num3Tv = Utils.findRequiredViewAsType(source, R.id.num3_tv,
                "field 'num3Tv'", TextView.class);
        target.num4Tv = Utils.findRequiredViewAsType(source, R.id.num4_tv,
                "field 'num4Tv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_value_warehouse,
                "field 'addressTv'", TextView.class);
        target.buyerTv = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_value_company1,
                "field 'buyerTv'", TextView.class);
        target.outTv = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_out,
                "field 'outTv'", TextView.class);
        target.carTv = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_car,
                "field 'carTv'", TextView.class);
        target.detailTv = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_detail,
                "field 'detailTv'", TextView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.settlementapply_tv_search,
                "field 'tvSearch'", TextView.class);
    }

    @Override
    public void unbind() {
        SettlementApply2Adapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled so that any later unbind call stops at the check
        // above.
        this.target = null;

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
        target.outTv = null;
        target.carTv = null;
        target.detailTv = null;
        target.tvSearch = null;
    }
}
