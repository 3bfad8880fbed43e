/*
 * Finds each view of a Content14Adapter.ViewHolder in the row layout by its id and assigns it to
 * the matching holder field. The object keeps the holder so that unbind can mark the binding as
 * cleared.
 */
package com.obverex.dlexchange.activity.transactionFunction.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.obverex.dlexchange.R
import com.obverex.dlexchange.ui.CustomHorizontalScrollView

class Content14Adapter_ViewHolder_ViewBinding(target: Content14Adapter.ViewHolder, view: View) : Unbinder {

    /**
     * Nullable so that null can mean the binding is already cleared.
     */
    private var target: Content14Adapter.ViewHolder? = null

    init {
        this.target = target

        // If an id is missing from the layout, or the view has the wrong type, this fails with an
        // exception that names the field.
        target.typeIv = Utils.findRequiredViewAsType(view, R.id.type_iv, "field 'typeIv'", ImageView::class.java)
        target.categoryTv = Utils.findRequiredViewAsType(view, R.id.category_tv, "field 'categoryTv'", TextView::class.java)
        target.categoryNumTv = Utils.findRequiredViewAsType(view, R.id.category_num_tv, "field 'categoryNumTv'", TextView::class.java)
        target.varietyTv = Utils.findRequiredViewAsType(view, R.id.variety_tv, "field 'varietyTv'", TextView::class.java)
        target.horScrollviee = Utils.findRequiredViewAsType(view, R.id.hor_scrollview, "field 'horScrollviee'", CustomHorizontalScrollView::class.java)
        target.rvTabRight = Utils.findRequiredViewAsType(view, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView::class.java)
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", LinearLayout::class.java)
    }

    override fun unbind() {
        // A second call finds null and throws, so unbind can succeed only once.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

    }
}
