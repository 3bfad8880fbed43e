/*
 * Connects each view property of the adapter's row holder to the matching view inside an inflated
 * item_out_cash row, and disconnects them again. The constructor runs when the holder's init block
 * calls ButterKnife.bind. It looks up fifteen ids in the row and stores each view on the holder.
 * unbind later clears the same fifteen properties and the stored holder, so it must come after
 * construction and can succeed only once.
 */
package com.obverex.dlexchange.activity.fundManagement.fragment.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obverex.dlexchange.R;

// Binds the views of OutCashAdapter.ViewHolder; the class name is what ButterKnife looks up at runtime.
public final class OutCashAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose properties were filled. It is kept only so unbind can reach it, and unbind
     * sets it to null to mark the bindings as cleared.
     */
    private OutCashAdapter.ViewHolder target;

    /**
     * Each lookup searches the row view for the id and casts the result to the given class. A
     * missing id, or a view of another type, throws at bind time with the quoted field name in the
     * message. A layout edit that drops one of these ids therefore fails when the first row is
     * created, not later when the view is used.
     */
    public OutCashAdapter$ViewHolder_ViewBinding(OutCashAdapter.ViewHolder target, View view) {
        this.target = target;
        target.ll_all = Utils.findRequiredViewAsType(
                view,
                R.id.item_out_cash_ll_all,
                "field 'll_all'",
                LinearLayout.class);
        target.contractNumberTv = Utils.findRequiredViewAsType(
                view,
                R.id.contract_number_tv,
                "field 'contractNumberTv'",
                TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(view, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.goodsTv = Utils.findRequiredViewAsType(view, R.id.goods_tv, "field 'goodsTv'", TextView.class);
        target.goodsTypeTv = Utils.findRequiredViewAsType(
                view,
                R.id.goods_type_tv,
                "field 'goodsTypeTv'",
                TextView.class);
        target.yearTv = Utils.findRequiredViewAsType(view, R.id.year_tv, "field 'yearTv'", TextView.class);
        target.weightTv =
                Utils.findRequiredViewAsType(view, R.id.weight_tv, "field 'weightTv'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(view, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(view, R.id.tv_4, "field 'tv4'", TextView.class);
        target.moneyTv = Utils.findRequiredViewAsType(
                view,
                R.id.money_tv,
                "field 'moneyTv'",
                TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(view, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(view, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.paiedTv = Utils.findRequiredViewAsType(view, R.id.paied_tv, "field 'paiedTv'", TextView.class);
    }

    @Override
    public void unbind() {
        OutCashAdapter.ViewHolder target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.ll_all = null;
        target.contractNumberTv = null;
        target.typeTv = null;
        target.goodsTv = null;
        target.goodsTypeTv = null;
        target.yearTv = null;
        target.weightTv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.moneyTv = null;
        target.timeTv = null;
        target.payTv = null;
        target.paiedTv = null;
    }
}
