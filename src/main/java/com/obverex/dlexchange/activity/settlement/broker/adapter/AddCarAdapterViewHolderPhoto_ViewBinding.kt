/*
 * Fills ViewHolderPhoto.ivPhoto and ivDel from item_photo and item_del when ButterKnife binds the
 * holder. Binding fails if either view is missing or is not an ImageView. unbind nulls both fields
 * and drops this class's reference to the holder.
 */
package com.obverex.dlexchange.activity.settlement.broker.adapter

import android.view.View
import android.widget.ImageView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.obverex.dlexchange.R

// ButterKnife looks this class up by the holder's binary name plus "_ViewBinding"
class `AddCarAdapter$ViewHolderPhoto_ViewBinding`(
    target: AddCarAdapter.ViewHolderPhoto,
    view: View
) : Unbinder {
    private var target: AddCarAdapter.ViewHolderPhoto?

    init {
        this.target = target
        target.ivPhoto = Utils.findRequiredViewAsType(view, R.id.item_photo, "field 'ivPhoto'", ImageView::class.java)
        target.ivDel = Utils.findRequiredViewAsType(view, R.id.item_del, "field 'ivDel'", ImageView::class.java)
    }

    override fun unbind() {
        val target = this.target
        // Calling unbind again fails, because target was cleared on the first call.
        checkNotNull(target) { "Bindings already cleared." }
        this.target = null
        target.ivPhoto = null
        target.ivDel = null
    }
}
