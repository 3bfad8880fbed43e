/*
 * Assigns the seven view fields of a Content3Adapter.ViewHolder from its item view and clears them
 * again. The init block looks up each id with Utils.findRequiredViewAsType, which throws if a view
 * is absent or of the wrong type. unbind sets every field and target to null.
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


class `Content3Adapter$ViewHolder_ViewBinding`(target: Content3Adapter.ViewHolder, source: View) : Unbinder {
    /**
     * Nullable so that unbind can mark the binding as already cleared.
     */
    private var target: Content3Adapter.ViewHolder? = null

    init {
        this.target = target

        target.typeIv = Utils.findRequiredViewAsType<ImageView>(source, R.id.type_iv, "field 'typeIv'", ImageView::class.java)
        target.categoryTv = Utils.findRequiredViewAsType<TextView>(source, R.id.category_tv, "field 'categoryTv'", TextView::class.java)
        target.categoryNumTv = Utils.findRequiredViewAsType<TextView>(source, R.id.category_num_tv, "field 'categoryNumTv'", TextView::class.java)
        target.varietyTv = Utils.findRequiredViewAsType<TextView>(source, R.id.variety_tv, "field 'varietyTv'", TextView::class.java)
        target.horScrollviee = Utils.findRequiredViewAsType<CustomHorizontalScrollView>(source, R.id.hor_scrollview, "field 'horScrollviee'", CustomHorizontalScrollView::class.java)
        target.rvTabRight = Utils.findRequiredViewAsType<RecyclerView>(source, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView::class.java)
        target.rootView = Utils.findRequiredViewAsType<LinearLayout>(source, R.id.root_view, "field 'rootView'", LinearLayout::class.java)
    }

    override fun unbind() {
        // A second unbind finds target null and throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        target.typeIv = null
        target.categoryTv = null
        target.categoryNumTv = null
        target.varietyTv = null
        target.horScrollviee = null
        target.rvTabRight = null
        target.rootView = null

        // Drops the reference to the holder, so this object no longer keeps it alive.
        this.target = null
    }
}
