/*
 * Lets one child that is larger than the container be dragged in both directions at once and
 * pinch-scaled between 0.5 and 3 times. Measuring leaves the child at its own size. The scroll
 * bounds are then worked out from where the scaled child is drawn. Every scroll goes through the
 * clamping scrollTo, whether it comes from a drag or an animation. Taps stay with the child until
 * a second finger lands or a move passes the touch slop; from then on this view takes the gesture,
 * feeds it to the scale detector and scrolls with the finger.
 */
package com.obverex.dlexchange.widget.chinamap;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * 可上下左右拖动、双指缩放的容器（用于地图）：子 View 可比容器大，拖动时两个方向同时滚动，
 * 双指缩放子 View（0.5 到 3 倍）。
 */
public class HVScaleScrollView extends FrameLayout {
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 3f;

    private final OverScroller mScroller;
    private final ScaleGestureDetector mScaleDetector;
    private final int mTouchSlop;
    private float mLastX;
    private float mLastY;
    /**
     * Set once a move passes the slop, so later moves in the same gesture scroll without checking
     * the slop again; cleared on down, up and cancel.
     */
    private boolean mDragging;

    public HVScaleScrollView(Context context) {
        this(context, null);
    }

    public HVScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new OverScroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                View child = getChildAt(0);
                if (child == null) {
                    return false;
                }
                // The new scale is the current one times the detector's step, then clamped: at 2.8
                // a step of 1.2 would give 3.36 and is held at 3; only scaleX is read, so both
                // axes are always set together.
                float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, child.getScaleX() * detector.getScaleFactor()));
                child.setScaleX(scale);
                child.setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // 子 View 不受容器大小限制
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    /**
     * FrameLayout measures its children through this method, so routing it to measureChild gives
     * each child unspecified specs, ignoring margins and used space.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                           int parentHeightMeasureSpec, int heightUsed) {
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    // 按子 View 绘制时的范围（绕 pivot 缩放后）计算滚动边界，放大后四周都能拖到
    private int minScrollX() {
        View child = getChildAt(0);
        // Scaling about the pivot moves the drawn left edge to pivotX × (1 − scale): a 1000-wide
        // child with pivot 500 at scale 2 is drawn from −500, so the scroll may go negative.
        return child == null ? 0 : Math.round(child.getPivotX() * (1 - child.getScaleX()));
    }

    private int maxScrollX() {
        View child = getChildAt(0);
        // Drawn left edge plus scaled width less container width: for that child in an 800-wide
        // container, −500 + 2000 − 800 = 700; a narrower scaled child rests at the minimum.
        return child == null ? 0 : Math.max(minScrollX(), minScrollX() + Math.round(child.getWidth() * child.getScaleX()) - getWidth());
    }

    private int minScrollY() {
        View child = getChildAt(0);
        return child == null ? 0 : Math.round(child.getPivotY() * (1 - child.getScaleY()));
    }

    private int maxScrollY() {
        View child = getChildAt(0);
        return child == null ? 0 : Math.max(minScrollY(), minScrollY() + Math.round(child.getHeight() * child.getScaleY()) - getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        // View.scrollBy and computeScroll both end here, so drags and animations stay in bounds.
        super.scrollTo(Math.max(minScrollX(), Math.min(x, maxScrollX())), Math.max(minScrollY(), Math.min(y, maxScrollY())));
    }

    /**
     * 平滑滚动到 (x, y)
     */
    public void smoothScrollTo(int x, int y) {
        int targetX = Math.max(minScrollX(), Math.min(x, maxScrollX()));
        int targetY = Math.max(minScrollY(), Math.min(y, maxScrollY()));
        // The target is clamped first so the scroller only animates reachable distance.
        mScroller.startScroll(getScrollX(), getScrollY(), targetX - getScrollX(), targetY - getScrollY());
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                mDragging = false;
                // Down is not taken, so a child can still receive taps.
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger takes the gesture so the scale detector sees the pinch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mLastX) > mTouchSlop || Math.abs(ev.getY() - mLastY) > mTouchSlop) {
                    mDragging = true;
                    // Resetting to the current point stops the first scroll from jumping by the
                    // slop.
                    mLastX = ev.getX();
                    mLastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With two fingers down only the last point follows, so lifting one does not jump.
                if (mScaleDetector.isInProgress() || event.getPointerCount() > 1) {
                    mLastX = event.getX();
                    mLastY = event.getY();
                    return true;
                }
                // Last minus current: a finger moving 30 px right gives dx −30, so the content
                // follows the finger.
                int dx = (int) (mLastX - event.getX());
                int dy = (int) (mLastY - event.getY());
                if (mDragging || Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                    scrollBy(dx, dy);
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
