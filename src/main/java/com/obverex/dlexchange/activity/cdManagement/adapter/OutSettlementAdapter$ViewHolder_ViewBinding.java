/*
 * Connects each TextView field of an OutSettlementAdapter.ViewHolder to the view with the matching
 * id inside one row view, and later clears those fields. The constructor does every lookup at
 * once, so a layout missing any of these ids fails when the holder is built, not when a field is
 * first used. unbind may run only once: the first call clears target, and a second call finds it
 * null and throws.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

public final class OutSettlementAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Refers to the bound holder until unbind; null afterwards marks the bindings as cleared.
     */
    private OutSettlementAdapter.ViewHolder target;

    public OutSettlementAdapter$ViewHolder_ViewBinding(
            OutSettlementAdapter.ViewHolder target,
            View view
    ) {
        this.target = target;

        // Each lookup passes a description naming the field, which ButterKnife puts in the error
        // message if the id is absent from view or the view is not a TextView.
        target.oddNumbersTv = Utils.findRequiredViewAsType(
                view,
                R.id.odd_numbers, "field 'oddNumbersTv'", TextView.class
        );

        target.stateTv = Utils.findRequiredViewAsType(
                view,
                R.id.state_tv, "field 'stateTv'", TextView.class
        );

        target.goodsNameTv = Utils.findRequiredViewAsType(
                view,
                R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class
        );

        target.goodsTypeTv = Utils.findRequiredViewAsType(
                view,
                R.id.goods_type_tv, "field 'goodsTypeTv'", TextView.class
        );

        target.goodsYearTv = Utils.findRequiredViewAsType(
                view,
                R.id.goods_year_tv, "field 'goodsYearTv'", TextView.class
        );

        target.goodsWeightTv = Utils.findRequiredViewAsType(
                view,
                R.id.gooods_weight_tv, "field 'goodsWeightTv'", TextView.class
        );

        target.infor1Tv = Utils.findRequiredViewAsType(
                view,
                R.id.infor1_tv, "field 'infor1Tv'", TextView.class
        );

        target.infor2Tv = Utils.findRequiredViewAsType(
                view,
                R.id.infor2_tv, "field 'infor2Tv'", TextView.class
        );

        target.infor5Tv = Utils.findRequiredViewAsType(
                view,
                R.id.infor5_tv, "field 'infor5Tv'", TextView.class
        );

        target.infor3Tv = Utils.findRequiredViewAsType(
                view,
                R.id.infor3_tv, "field 'infor3Tv'", TextView.class
        );

        target.infor4Tv = Utils.findRequiredViewAsType(
                view,
                R.id.infor4_tv, "field 'infor4Tv'", TextView.class
        );

        target.timeTv = Utils.findRequiredViewAsType(
                view,
                R.id.time_tv, "field 'timeTv'", TextView.class
        );

        // The two buttons are bound as TextViews, so the adapter attaches its click listeners to
        // text views.
        target.detailButton = Utils.findRequiredViewAsType(
                view,
                R.id.detail_button, "field 'detailButton'", TextView.class
        );

        target.cancelButton = Utils.findRequiredViewAsType(
                view,
                R.id.cancel_button, "field 'cancelButton'", TextView.class
        );
    }

    @Override
    public void unbind() {
        OutSettlementAdapter.ViewHolder target = this.target;
        // Guards against a second unbind, which would otherwise re-clear fields on a holder
        // already detached.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means any later call fails at the check above.
        this.target = null;
        // The holder fields are Kotlin lateinit properties, so reading any of them after this
        // point throws instead of returning a row view.
        target.oddNumbersTv = null;
        target.stateTv = null;
        target.goodsNameTv = null;
        target.goodsTypeTv = null;
        target.goodsYearTv = null;
        target.goodsWeightTv = null;
        target.infor1Tv = null;
        target.infor2Tv = null;
        target.infor5Tv = null;
        target.infor3Tv = null;
        target.infor4Tv = null;
        target.timeTv = null;
        target.detailButton = null;
        target.cancelButton = null;
    }
}
