/*
 * ScrollView that stops its parent from intercepting touches for the whole gesture, unless a
 * vertical drag downward starts while the content is scrolled to the top. On ACTION_DOWN it
 * records the raw position and whether it is at the top, resets the mode and blocks the parent.
 * The first ACTION_MOVE past the touch slop locks the direction for the rest of the gesture. The
 * same steps run in onInterceptTouchEvent and onTouchEvent, so they apply whether the events pass
 * through interception to a child or arrive at this view directly.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * 位于顶部时向下拖动交由父控件处理的ScrollView
 */

public class BottomDragScrollView extends ScrollView {
    /**
     * Gesture direction state; detection only runs while the mode is MODE_IDLE, so the first
     * decided direction holds until the next ACTION_DOWN.
     */
    private static final int MODE_HORIZONTAL = 1;
    private static final int MODE_IDLE = 0;
    private static final int MODE_VERTICAL = 2;

    /**
     * Fallback only; the constructor replaces it with the platform's scaled touch slop.
     */
    private int mTouchSlop = 4;
    private float downX, downY;
    private int scrollMode;
    /**
     * Top state captured at ACTION_DOWN, so the release decision uses the scroll position at the
     * start of the gesture, not during the move.
     */
    boolean isAtTop = true;

    public BottomDragScrollView(Context context) {
        this(context, null);
    }

    public BottomDragScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomDragScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 获取滑动的距离
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Expects at least one child; making it clickable lets it handle ACTION_DOWN. With no
        // child, getChildAt returns null and this call fails.
        View inner = getChildAt(0);
        inner.setClickable(true);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            isAtTop = isAtTop();
            scrollMode = MODE_IDLE;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollMode == MODE_IDLE) {
            float absx = Math.abs(downX - ev.getRawX());
            float absy = Math.abs(downY - ev.getRawY());
            // Example: down at (50,100), move to (52,130) with a slop of 8: absx=2 and absy=30, so
            // the mode becomes vertical. If absx equals absy, neither branch matches and the mode
            // stays idle until a later move.
            if (absx > absy && absx > mTouchSlop) {
                //水平方向滑动
                scrollMode = MODE_HORIZONTAL;
            } else if (absy > absx && absy > mTouchSlop) {
                //竖直方向滑动
                scrollMode = MODE_VERTICAL;
                // downY < rawY means the finger moved down. Only that case at the top hands the
                // gesture back to the parent; an upward drag, or any drag away from the top, keeps
                // the parent blocked.
                if (downY < ev.getRawY() && isAtTop) {
                    // 向下
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // This returns super.onInterceptTouchEvent, so the interception result depends on the
        // ScrollView drag detection.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Mirrors onInterceptTouchEvent so the same state is kept when events reach this view
     * directly.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            isAtTop = isAtTop();
            scrollMode = MODE_IDLE;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && scrollMode == MODE_IDLE) {
            float absx = Math.abs(downX - ev.getRawX());
            float absy = Math.abs(downY - ev.getRawY());
            if (absx > absy && absx > mTouchSlop) {
                //水平方向滑动
                scrollMode = MODE_HORIZONTAL;
            } else if (absy > absx && absy > mTouchSlop) {
                //竖直方向滑动
                scrollMode = MODE_VERTICAL;
                if (downY < ev.getRawY() && isAtTop) {
                    // 向下
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    public boolean isAtTop() {
        // Logs the scroll offset on every call, which is once per ACTION_DOWN.
        Log.d("testA", "isAtTop: " + getScrollY());
        // True only when scrolled exactly to offset 0.
        return getScrollY() == 0;
    }

}
