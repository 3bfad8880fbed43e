/*
 * Fills the view fields of an OutSettlementHistoryAdapter.ViewHolder from its row layout, and can
 * clear them again later. ButterKnife.bind in the holder's init finds this class by the holder's
 * binary name plus _ViewBinding and calls the (target, View) constructor. That constructor looks
 * up each ID under the row view and assigns the view to the matching field. unbind reverses this,
 * and the stored target reference records whether the bindings are still live.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutSettlementHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields get filled; unbind sets it to null so that a second unbind can be
     * detected.
     */
    private OutSettlementHistoryAdapter.ViewHolder target;

    public OutSettlementHistoryAdapter$ViewHolder_ViewBinding(OutSettlementHistoryAdapter.ViewHolder target, View view) {
        this.target = target;

        // Each lookup searches the given row view by ID and casts the result to TextView. A
        // missing ID or a view of another type makes the library throw, with the quoted field name
        // in the message, so the layout must hold all fifteen IDs.
        target.oddNumbersTv = Utils.findRequiredViewAsType(view, R.id.odd_numbers, "field 'oddNumbersTv'",
                TextView.class);
        target.oddStateTv = Utils.findRequiredViewAsType(view, R.id.odd_state_tv, "field 'oddStateTv'",
                TextView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(view, R.id.goods_name_tv, "field 'goodsNameTv'",
                TextView.class);
        target.goodsTypeTv = Utils.findRequiredViewAsType(view, R.id.goods_type_tv, "field 'goodsTypeTv'",
                TextView.class);
        target.goodsYearTv = Utils.findRequiredViewAsType(view, R.id.goods_year_tv, "field 'goodsYearTv'",
                TextView.class);
        target.goodsWeightTv = Utils.findRequiredViewAsType(view, R.id.gooods_weight_tv, "field 'goodsWeightTv'",
                TextView.class);
        target.infor1Tv = Utils.findRequiredViewAsType(view, R.id.infor1_tv, "field 'infor1Tv'", TextView.class);
        target.infor2Tv = Utils.findRequiredViewAsType(view, R.id.infor2_tv, "field 'infor2Tv'", TextView.class);
        target.infor5Tv = Utils.findRequiredViewAsType(view, R.id.infor5_tv, "field 'infor5Tv'", TextView.class);
        target.infor3Tv = Utils.findRequiredViewAsType(view, R.id.infor3_tv, "field 'infor3Tv'", TextView.class);
        target.infor6Tv = Utils.findRequiredViewAsType(view, R.id.infor6_tv, "field 'infor6Tv'", TextView.class);
        target.infor4Tv = Utils.findRequiredViewAsType(view, R.id.infor4_tv, "field 'infor4Tv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        // The two buttons are plain TextViews in the layout, which is why they are typed as
        // TextView here and in the holder.
        target.detailButton = Utils.findRequiredViewAsType(view, R.id.detail_button, "field 'detailButton'",
                TextView.class);
        target.cancelButton = Utils.findRequiredViewAsType(view, R.id.cancel_button, "field 'cancelButton'",
                TextView.class);
    }

    @Override
    public void unbind() {
        OutSettlementHistoryAdapter.ViewHolder target = this.target;
        // A second call finds target already null and fails loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference lets the row's views be collected even if the holder
        // object stays alive.
        target.oddNumbersTv = null;
        target.oddStateTv = null;
        target.goodsNameTv = null;
        target.goodsTypeTv = null;
        target.goodsYearTv = null;
        target.goodsWeightTv = null;
        target.infor1Tv = null;
        target.infor2Tv = null;
        target.infor5Tv = null;
        target.infor3Tv = null;
        target.infor6Tv = null;
        target.infor4Tv = null;
        target.timeTv = null;
        target.detailButton = null;
        target.cancelButton = null;
    }
}
