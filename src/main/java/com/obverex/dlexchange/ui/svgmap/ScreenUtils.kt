/*
 * Gives the screen width in pixels, read from the context's display metrics.
 */
package com.obverex.dlexchange.ui.svgmap

import android.content.Context

object ScreenUtils {
    /**
     * Screen width in pixels.
     */
    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
