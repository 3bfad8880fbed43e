/*
 * Pans one child that may be larger than the frame, in both directions. Measurement gives the
 * child its natural size. The touch methods turn finger movement into scrollBy, and the overridden
 * scrollTo clamps each position to the child's size. That clamping covers both drags and the
 * OverScroller animation, which smoothScrollTo starts and computeScroll advances frame by frame.
 * Both touch methods share lastX and lastY, so a drag carries on from the point where interception
 * began.
 */
package com.obverex.dlexchange.ui.svgmap

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller

import kotlin.math.abs

/**
 * A frame that scrolls its one child both horizontally and vertically: the child is measured at
 * its full size and dragged with the finger, or moved with smoothScrollTo. A tap still reaches the
 * child.
 */
class HVScaleScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val scroller = OverScroller(context)
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var dragging = false

    override fun measureChildWithMargins(child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
                                         parentHeightMeasureSpec: Int, heightUsed: Int) {
        val unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        // Both specs are UNSPECIFIED, so the child takes the size it asks for instead of being
        // fitted to the frame; margins and used space are not applied.
        child.measure(unspecified, unspecified)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
                dragging = false
                // A new touch stops a running smoothScrollTo animation where it is.
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // The slop is measured from the down point, because lastX and lastY stay put until
                // it is crossed. Resetting them here keeps the first scroll from jumping by the
                // slop distance.
                if (abs(ev.x - lastX) > touchSlop || abs(ev.y - lastY) > touchSlop) {
                    dragging = true
                    lastX = ev.x
                    lastY = ev.y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Returning true takes the rest of the gesture from the child, so a tap that never crosses
        // the slop still reaches the child.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left from x 300 to 280 scrolls by +20, so the content follows
                // the finger.
                scrollBy((lastX - ev.x).toInt(), (lastY - ev.y).toInt())
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // Returning true keeps the rest of the gesture coming here even when no child took the
        // down event.
        return true
    }

    /**
     * Keeps the scroll position within the child's size.
     */
    override fun scrollTo(x: Int, y: Int) {
        val child = getChildAt(0) ?: return
        // Example: a child 2000 px wide in a 1080 px frame gives maxX 920, so scrollTo(1000, y)
        // stops at 920. A child no wider than the frame gives 0 and cannot scroll that way.
        val maxX = maxOf(0, child.width - width)
        val maxY = maxOf(0, child.height - height)
        super.scrollTo(x.coerceIn(0, maxX), y.coerceIn(0, maxY))
    }

    fun smoothScrollTo(x: Int, y: Int) {
        // The target is not clamped here; each animated step goes through scrollTo, which stops it
        // at the edge.
        scroller.startScroll(scrollX, scrollY, x - scrollX, y - scrollY)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        // Called while drawing; each frame moves to the scroller's current point and requests
        // another frame until the animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidateOnAnimation()
        }
    }
}
