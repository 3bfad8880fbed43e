/*
 * Fills ViewHolderAdd.flAdd from item_add when ButterKnife binds the holder.
 * Utils.findRequiredViewAsType fails if that view is missing or not a FrameLayout. unbind clears
 * the field and this class's own reference to the holder.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.view.View
import android.widget.FrameLayout

import butterknife.Unbinder
import butterknife.internal.Utils

import com.obverex.dlexchange.R

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `AddCarAdapter$ViewHolderAdd_ViewBinding`(
    target: AddCarAdapter.ViewHolderAdd,
    view: View
) : Unbinder {
    private var target: AddCarAdapter.ViewHolderAdd?

    init {
        this.target = target
        target.flAdd = Utils.findRequiredViewAsType(view, R.id.item_add, "field 'flAdd'", FrameLayout::class.java)
    }
    override fun unbind() {
        val target = this.target
        // A second unbind fails here, because the first call set target to null.
        checkNotNull(target) { "Bindings already cleared." }
        this.target = null
        target.flAdd = null
    }
}
