/*
 * Fills the three view fields of a BrokerAdapter.ViewHolder from its row view, and clears them
 * again on unbind. The lookups happen during construction, and unbind may succeed only once.
 */
package com.obverex.dlexchange.activity.cdManagement.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.obverex.dlexchange.R

class `BrokerAdapter$ViewHolder_ViewBinding`(target: BrokerAdapter.ViewHolder, view: View) : Unbinder {
    private var target: BrokerAdapter.ViewHolder? = target


    init {

        // This throws if the id is missing from the row or the view has another type. The quoted
        // string names the field in that error.
        target.headView = Utils.findRequiredViewAsType(view, R.id.head_view, "field 'headView'", ImageView::class.java)
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.broker_name_tv, "field 'nameTv'", TextView::class.java)
        target.phoneTv = Utils.findRequiredViewAsType(view, R.id.broker_phone_tv, "field 'phoneTv'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target
        // A second call throws, because the first call set target to null.
        if (target == null) throw IllegalStateException("Bindings already cleared.")

        this.target = null
        target.headView = null
        target.nameTv = null
        target.phoneTv = null
    }
}
