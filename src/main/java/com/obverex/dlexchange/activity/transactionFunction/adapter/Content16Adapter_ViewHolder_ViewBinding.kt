/*
 * Fills and clears the seven view fields of Content16Adapter.ViewHolder. The init block finds each
 * id in the row view and assigns it with a type check. unbind clears the stored target first, then
 * sets every view field back to null, so the holder no longer references the views.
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

// ButterKnife looks this class up by the binary name of the target class plus "_ViewBinding"
class `Content16Adapter$ViewHolder_ViewBinding`(target: Content16Adapter.ViewHolder, view: View) : Unbinder {
    /**
     * Nullable so that unbind can record that the bindings are already cleared.
     */
    private var target: Content16Adapter.ViewHolder? = target

    override fun unbind() {
        val target = this.target
        // A second unbind fails with IllegalStateException carrying this message.
        checkNotNull(target) { "Bindings already cleared." }
        this.target = null
        target.typeIv = null
        target.categoryTv = null
        target.categoryNumTv = null
        target.varietyTv = null
        target.horScrollviee = null
        target.rvTabRight = null
        target.rootView = null
    }

    init {
        // Throws if the id is missing or the view has the wrong type, with the quoted field name
        // in the error.
        target.typeIv = Utils.findRequiredViewAsType(view, R.id.type_iv, "field 'typeIv'", ImageView::class.java)
        target.categoryTv = Utils.findRequiredViewAsType(view, R.id.category_tv, "field 'categoryTv'", TextView::class.java)
        target.categoryNumTv = Utils.findRequiredViewAsType(view, R.id.category_num_tv, "field 'categoryNumTv'", TextView::class.java)
        target.varietyTv = Utils.findRequiredViewAsType(view, R.id.variety_tv, "field 'varietyTv'", TextView::class.java)
        target.horScrollviee = Utils.findRequiredViewAsType(view, R.id.hor_scrollview, "field 'horScrollviee'", CustomHorizontalScrollView::class.java)
        target.rvTabRight = Utils.findRequiredViewAsType(view, R.id.rv_tab_right, "field 'rvTabRight'", RecyclerView::class.java)
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", LinearLayout::class.java)
    }
}
