package com.obverex.dlexchange.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that keeps scrolling (marquee) whether or not it has focus.
 */
class AlwaysMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee indefinitely; the marquee runs only on single-line text, hence
        // setSingleLine above.
        marqueeRepeatLimit = -1
    }

    /**
     * The marquee only runs on a focused view, so this view always reports focus.
     */
    override fun isFocused(): Boolean {
        return true
    }
}
