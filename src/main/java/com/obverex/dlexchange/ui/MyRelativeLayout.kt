package com.obverex.dlexchange.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.RelativeLayout

import kotlin.math.abs

/**
 * A RelativeLayout that takes over a touch once it moves beyond the touch slop, so a drag on a
 * child (for example a button) goes to the layout's own touch listener while a tap still reaches
 * the child.
 */
class MyRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                return abs(ev.rawX - downX) > touchSlop || abs(ev.rawY - downY) > touchSlop
            }
        }
        return false
    }
}
