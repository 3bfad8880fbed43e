package com.obverex.dlexchange.core.utils

import android.content.Context

object DisplayHelper {
    /**
     * Converts dp to whole pixels for the context's screen density, rounding to the nearest pixel.
     */
    fun dp2px(context: Context?, dp: Int): Int {
        val density = context!!.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds: 3dp at density 1.5 gives 5px.
        return (dp * density + 0.5f).toInt()
    }
}
