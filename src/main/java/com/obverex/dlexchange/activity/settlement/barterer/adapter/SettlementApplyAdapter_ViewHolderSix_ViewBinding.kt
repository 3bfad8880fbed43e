/*
 * Fills each TextView field of a ViewHolderSix by looking up its id in the row view, following
 * ButterKnife's binding-class naming so ButterKnife.bind in the holder's init can find it. Every
 * lookup goes through Utils.findRequiredViewAsType, which fails when the id is absent or the view
 * is not a TextView. The failure message uses the field description passed with each id. unbind
 * only drops the holder reference and leaves the assigned fields in place.
 */
package com.obverex.dlexchange.activity.settlement.barterer.adapter

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.obverex.dlexchange.R

class `SettlementApplyAdapter$ViewHolderSix_ViewBinding`(target: SettlementApplyAdapter.ViewHolderSix, view: View): Unbinder {
  /**
   * Nullable so that unbind can clear it. Null marks the binding as released.
   */
  private var target: SettlementApplyAdapter.ViewHolderSix? = null

  init {
    this.target = target

    // The description string names the field, so a failed lookup reports which binding could not
    // be satisfied.
    target.outNumTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_title_value, "field 'outNumTv'",
        TextView::class.java)
    target.nameTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_name, "field 'nameTv'",
        TextView::class.java)
    target.typeTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_type, "field 'typeTv'",
        TextView::class.java)
    target.timeTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_time, "field 'timeTv'",
        TextView::class.java)
    target.numTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_num, "field 'numTv'",
        TextView::class.java)
    target.bugTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_buy, "field 'bugTv'",
        TextView::class.java)
    target.pactTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_pact, "field 'pactTv'",
        TextView::class.java)
    target.warehouseTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_warehouse, "field 'warehouseTv'",
        TextView::class.java)
    target.company1Tv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_value_company1, "field 'company1Tv'",
        TextView::class.java)
    target.outTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_out, "field 'outTv'",
        TextView::class.java)
    target.detailTv = Utils.findRequiredViewAsType(view, R.id.settlementapply_tv_detail, "field 'detailTv'",
        TextView::class.java)
    target.orderTypeTv = Utils.findRequiredViewAsType(view, R.id.order_type_tv, "field 'orderTypeTv'",
            TextView::class.java)
  }

  override fun unbind() {
    // A second unbind finds null here and throws, so each binding can be released only once.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

  }
}
