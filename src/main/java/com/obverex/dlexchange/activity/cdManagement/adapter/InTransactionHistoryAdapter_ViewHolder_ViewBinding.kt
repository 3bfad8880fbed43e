/*
 * Fills the thirteen TextView fields of an InTransactionHistoryAdapter.ViewHolder from its row
 * view and releases the holder reference once. ButterKnife.bind creates it with the holder and the
 * row. Each field is set by an id lookup in the constructor, and unbind may be called only once
 * after that.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.obverex.dlexchange.R

// ButterKnife finds this class by the binary name of the bound class plus "_ViewBinding"
class `InTransactionHistoryAdapter$ViewHolder_ViewBinding` : Unbinder {
    /**
     * Holds the bound holder; null means unbind has already run.
     */
    private var target: InTransactionHistoryAdapter.ViewHolder? = null

    /**
     * findRequiredViewAsType throws if an id is absent from source or its view is not a TextView,
     * naming the field in the message, so a layout change fails at row creation rather than later.
     */
    constructor(target: InTransactionHistoryAdapter.ViewHolder, source: View) {
        this.target = target;
        target.oddNumbersTv = Utils.findRequiredViewAsType<TextView>(source, R.id.odd_numbers, "field 'oddNumbersTv'", TextView::class.java)
        target.oddStateTv = Utils.findRequiredViewAsType<TextView>(source, R.id.odd_state_tv, "field 'oddStateTv'", TextView::class.java)
        target.goodsNameTv = Utils.findRequiredViewAsType<TextView>(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView::class.java)
        target.goodsTypeTv = Utils.findRequiredViewAsType<TextView>(source, R.id.goods_type_tv, "field 'goodsTypeTv'", TextView::class.java)
        target.goodsYearTv = Utils.findRequiredViewAsType<TextView>(source, R.id.goods_year_tv, "field 'goodsYearTv'", TextView::class.java)
        target.goodsWeightTv = Utils.findRequiredViewAsType<TextView>(source, R.id.gooods_weight_tv, "field 'goodsWeightTv'", TextView::class.java)
        target.infor1Tv = Utils.findRequiredViewAsType<TextView>(source, R.id.infor1_tv, "field 'infor1Tv'", TextView::class.java)
        target.infor5Tv = Utils.findRequiredViewAsType<TextView>(source, R.id.infor5_tv, "field 'infor5Tv'", TextView::class.java)
        target.infor3Tv = Utils.findRequiredViewAsType<TextView>(source, R.id.infor3_tv, "field 'infor3Tv'", TextView::class.java)
        target.infor6Tv = Utils.findRequiredViewAsType<TextView>(source, R.id.infor6_tv, "field 'infor6Tv'", TextView::class.java)
        target.timeTv = Utils.findRequiredViewAsType<TextView>(source, R.id.time_tv, "field 'timeTv'", TextView::class.java)
        target.detailButton = Utils.findRequiredViewAsType<TextView>(source, R.id.detail_button, "field 'detailButton'", TextView::class.java)
        target.cancelButton = Utils.findRequiredViewAsType<TextView>(source, R.id.cancel_button, "field 'cancelButton'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind call finds target null and throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        // Only this reference is dropped; the holder's view fields keep pointing at the row's
        // views.
        this.target = null;

    }

}
