package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): holds its content (the first
 * child). Pulling the content down while it is at its top starts a refresh, pulling it up while
 * it is at its end starts a load-more; each runs until the owner finishes it, and no pull starts
 * until then (autoRefresh() always starts one). The content follows the finger at half speed
 * while pulled.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    /** 1 while the content is pulled down, -1 while pulled up, else 0. */
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (56 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /** Starts a refresh as a pull would; false when refresh is off or nobody listens. */
    public boolean autoRefresh() {
        if (!enableRefresh || refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, delayed);
    }

    public void finishLoadMore() {
        loading = false;
    }

    public void finishLoadMore(int delayed) {
        postDelayed(() -> loading = false, delayed);
    }

    private boolean startsPull(float dy) {
        View content = getChildAt(0);
        if (content == null || refreshing || loading) {
            return false;
        }
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            pulling = 1;
        } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
            pulling = -1;
        }
        return pulling != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulling == 0) {
            startsPull(ev.getY() - downY);
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (pulling != 0 || startsPull(dy)) {
                    getChildAt(0).setTranslationY(pulling > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (pulling != 0 && Math.abs(dy) / 2 >= triggerDistance) {
                    if (pulling > 0) {
                        autoRefresh();
                    } else if (loadMoreListener != null) {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                // fall through: the content goes back in place either way
            case MotionEvent.ACTION_CANCEL:
                if (pulling != 0) {
                    getChildAt(0).setTranslationY(0);
                }
                pulling = 0;
                break;
        }
        return true;
    }
}
