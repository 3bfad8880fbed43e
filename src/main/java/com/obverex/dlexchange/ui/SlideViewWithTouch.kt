package com.obverex.dlexchange.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch listener that drags its view with the finger, kept inside the parent's bounds.
 */
class SlideViewWithTouch : View.OnTouchListener {

    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragging = true
            }
            MotionEvent.ACTION_MOVE -> {
                // A drag taken over from a child starts with a move, not a down.
                if (!dragging) {
                    lastX = event.rawX
                    lastY = event.rawY
                    dragging = true
                    return true
                }
                val parent = v.parent as View
                v.x = (v.x + event.rawX - lastX).coerceIn(0f, maxOf(0f, (parent.width - v.width).toFloat()))
                v.y = (v.y + event.rawY - lastY).coerceIn(0f, maxOf(0f, (parent.height - v.height).toFloat()))
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
            }
        }
        return true
    }
}
