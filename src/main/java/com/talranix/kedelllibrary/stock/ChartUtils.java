/*
 * Static helpers for chart gestures: distance and midpoint of the first two pointers for pinch
 * zoom, fling velocity limits, and a VelocityTracker cleanup for when one finger lifts. The
 * two-pointer methods read pointer indices 0 and 1, so callers must check that at least two
 * pointers are down.
 */
package com.talranix.kedelllibrary.stock;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 图表触摸（缩放、惯性滑动）用的工具方法
 */
public class ChartUtils {

    /**
     * 前两个触点在 x 方向上的距离
     */
    public static float getXDist(MotionEvent event) {
        return Math.abs(event.getX(0) - event.getX(1));
    }

    /**
     * 前两个触点之间的距离
     */
    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 前两个触点的中点，写入 point
     */
    public static void midPoint(PointF point, MotionEvent event) {
        point.x = (event.getX(0) + event.getX(1)) / 2f;
        point.y = (event.getY(0) + event.getY(1)) / 2f;
    }

    /**
     * 下一帧重绘（触发 computeScroll）
     */
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    @SuppressWarnings("deprecation")
    public static int getMaximumFlingVelocity() {
        // The deprecated static form is not scaled for screen density.
        return ViewConfiguration.getMaximumFlingVelocity();
    }

    @SuppressWarnings("deprecation")
    public static int getMinimumFlingVelocity() {
        return ViewConfiguration.getMinimumFlingVelocity();
    }

    /**
     * 一个手指抬起时，若剩下的手指与它的速度方向相反，清空速度记录，避免抬起后出现反向的惯性滑动
     */
    public static void velocityTrackerPointerUpCleanUpIfNecessary(MotionEvent event, VelocityTracker tracker) {
        // Units of 1000 give pixels per second, capped at the maximum fling velocity.
        tracker.computeCurrentVelocity(1000, getMaximumFlingVelocity());
        int upIndex = event.getActionIndex();
        int upId = event.getPointerId(upIndex);
        float upX = tracker.getXVelocity(upId);
        float upY = tracker.getYVelocity(upId);
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i == upIndex) {
                continue;
            }
            int id = event.getPointerId(i);
            // A negative dot product means the two motions point more than 90 degrees apart:
            // lifted (300, 0) against remaining (-200, 50) gives -60000, so the tracker is
            // cleared; one such finger is enough.
            float dot = upX * tracker.getXVelocity(id) + upY * tracker.getYVelocity(id);
            if (dot < 0) {
                tracker.clear();
                break;
            }
        }
    }
}
