/*
 * Toggles a panel between VISIBLE and GONE and swaps the arrow icon to match, loading each
 * drawable from the given context through ContextCompat.
 */
package com.obverex.dlexchange.activity.settlement.barterer.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.obverex.dlexchange.R

object PhotoShowUtils {

    /**
     * 修改图片的显示和隐藏
     */
    fun changeShowOrHide(context: Context, layout: View, icon: ImageView) {

        // A layout that is INVISIBLE matches neither branch, so both the layout and the icon stay
        // unchanged.
        when (layout.visibility) {
            View.VISIBLE -> {
                layout.visibility = View.GONE
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_drop_up_1))
            }
            View.GONE -> {
                layout.visibility = View.VISIBLE
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_drop_down_1))
            }
        }


    }
}
