/*
 * Lets a vertical drag move two full-size pages together, but takes over the gesture only when the
 * content under the finger cannot scroll any further in that direction. Interception decides when
 * to take the gesture, onTouchEvent feeds it to a ViewDragHelper, and the callback clamps the
 * dragged page and moves the other page by the same amount. On release the callback picks a
 * resting top, and computeScroll drives the settle animation frame by frame. The first page's top
 * is the only state that says which page shows: 0 means the first page and minus the height means
 * the second. The layout needs two children at inflate time and is inert without them.
 */
package com.obverex.dlexchange.widget;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 上下两页的拖动布局：第一页拉到底后继续上拉显示第二页，第二页在顶部下拉回到第一页。
 * The two children fill the layout and are stacked vertically; a drag moves both, and on release
 * the pages snap to the nearer one (a quick fling always switches). Switching to the second page
 * tells the ShowNextPageNotifier.
 */
public class DragLayout extends ViewGroup {
    /**
     * Release speed in pixels per second, the unit ViewDragHelper reports; a faster fling in the
     * switching direction overrides the distance rule.
     */
    private static final int VEL_THRESHOLD = 2000;
    /**
     * With height h, the first page switches away once its top is below -0.25h, and the second
     * page returns once the first top is above -0.75h.
     */
    private static final float SWITCH_RATIO = 0.25f;

    private final ViewDragHelper mDragHelper;
    private View mFirstView;
    private View mSecondView;
    private int mViewHeight;
    private float mDownY;
    private ShowNextPageNotifier mNextPageListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A sensitivity of 10 divides the helper's touch slop by ten, and that smaller slop is
        // also the threshold used when intercepting.
        mDragHelper = ViewDragHelper.create(this, 10f, new DragCallback());
    }

    public void setNextPageListener(ShowNextPageNotifier nextPageListener) {
        mNextPageListener = nextPageListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first two children are used; if either is missing, getChildAt gives null and
        // layout and interception do nothing.
        mFirstView = getChildAt(0);
        mSecondView = getChildAt(1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured with this layout's own specs, although onLayout then forces each
        // one to the layout's full width and height.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mFirstView == null || mSecondView == null) {
            return;
        }
        // Each page is exactly as tall as this layout, and the drag range, clamps and release
        // thresholds all read this value.
        mViewHeight = b - t;
        // 保持当前页的位置（布局刷新时不跳回第一页）
        int firstTop = mFirstView.getTop();
        // Example: if the height becomes 1000 while the first top is -600, the top snaps to -1000
        // (second page); at -300 it would snap to 0.
        if (firstTop != 0 && firstTop != -mViewHeight) {
            firstTop = firstTop < -mViewHeight / 2 ? -mViewHeight : 0;
        }
        int width = r - l;
        mFirstView.layout(0, firstTop, width, firstTop + mViewHeight);
        // The second page always starts exactly where the first one ends, which the drag callback
        // preserves by moving both by the same dy.
        mSecondView.layout(0, firstTop + mViewHeight, width, firstTop + 2 * mViewHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mFirstView == null || mSecondView == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Feeding DOWN to the helper captures the page under the finger now, so if a later
            // MOVE is intercepted the drag continues from the original touch point; returning
            // false lets the children handle the gesture first.
            mDownY = ev.getY();
            mDragHelper.processTouchEvent(ev);
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - mDownY;
            // Only a top of exactly 0 counts as the first page; any other top, including a
            // position mid-settle, is treated as the second page.
            boolean onFirstPage = mFirstView.getTop() == 0;
            View page = onFirstPage ? mFirstView : mSecondView;
            // 第一页只在拉到底部后上拉、第二页只在顶部下拉时才由本布局处理
            if (onFirstPage && dy < 0 && !canScroll(page, 1, ev) && Math.abs(dy) > mDragHelper.getTouchSlop()) {
                // Returning true sends CANCEL to the child and routes the rest of the gesture to
                // onTouchEvent.
                return true;
            }
            if (!onFirstPage && dy > 0 && !canScroll(page, -1, ev) && Math.abs(dy) > mDragHelper.getTouchSlop()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Always consumes the event, which also keeps the gesture here when no child took the
        // DOWN.
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle started by smoothSlideViewTo by one frame; the helper moves the
        // captured page, and onViewPositionChanged moves the other page with it.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /**
     * 触点下的子 View（含页面本身）能否向 direction 方向滚动（1 向下看更多内容，-1 向上）
     */
    private boolean canScroll(View view, int direction, MotionEvent ev) {
        // The view itself is checked first. After that the search goes down only through visible
        // children whose on-screen bounds contain the raw touch point, so a scrollable list beside
        // the finger does not block the page drag.
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int[] location = new int[2];
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                child.getLocationOnScreen(location);
                float x = ev.getRawX();
                float y = ev.getRawY();
                if (child.getVisibility() == VISIBLE && x >= location[0] && x < location[0] + child.getWidth()
                        && y >= location[1] && y < location[1] + child.getHeight()
                        && canScroll(child, direction, ev)) {
                    return true;
                }
            }
        }
        return false;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Either page can be captured; the one under the finger at DOWN is the one dragged.
            return child == mFirstView || child == mSecondView;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // A range above zero is what allows the helper to start vertical drags.
            return mViewHeight;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (child == mFirstView) {
                // With h = 1000 the first page's top stays in [-1000, 0] and the second's in [0,
                // 1000]; for example, pulling the first page to -1200 stops it at -1000.
                return Math.max(-mViewHeight, Math.min(0, top));
            }
            return Math.max(0, Math.min(mViewHeight, top));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == mFirstView) {
                // Moving the other page by the same dy keeps them stacked, as long as every move
                // goes through this callback.
                mSecondView.offsetTopAndBottom(dy);
            } else {
                mFirstView.offsetTopAndBottom(dy);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int firstTop = mFirstView.getTop();
            boolean toSecond;
            // Already resting on a page: no settle is started and no listener is called.
            if (firstTop == 0 || firstTop == -mViewHeight) {
                return;
            }
            if (releasedChild == mFirstView) {
                // Example: h = 1000, first page released slowly at top -300; -300 < -250, so it
                // goes to the second page.
                toSecond = yvel < -VEL_THRESHOLD || firstTop < -mViewHeight * SWITCH_RATIO;
            } else {
                toSecond = !(yvel > VEL_THRESHOLD || firstTop > -mViewHeight * (1 - SWITCH_RATIO));
            }
            // The target is the released page's own top: the first page ends at -h or 0, the
            // second at 0 or h.
            int finalTop = releasedChild == mFirstView
                    ? (toSecond ? -mViewHeight : 0)
                    : (toSecond ? 0 : mViewHeight);
            if (mDragHelper.smoothSlideViewTo(releasedChild, 0, finalTop)) {
                ViewCompat.postInvalidateOnAnimation(DragLayout.this);
            }
            // Fires at release, before the slide ends, and only when the first page was the one
            // held; releasing the second page back into place does not fire it.
            if (toSecond && releasedChild == mFirstView && mNextPageListener != null) {
                mNextPageListener.onDragNext();
            }
        }
    }

    /**
     * 切换到第二页时的回调
     */
    public interface ShowNextPageNotifier {
        void onDragNext();
    }
}
