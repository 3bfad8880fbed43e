/*
 * A RecyclerView that runs pull-to-refresh and load-more with its own header and footer TextViews,
 * which it hands to a PullRecyclerViewAdapter in setAdapter. onTouchEvent grows the header while
 * the list is at its top and, on release, either starts a refresh or collapses it;
 * onScrollStateChanged starts a load when scrolling stops near the last row. mRefreshing and
 * mLoadingData block new requests until the caller reports back through refreshComplete or
 * setNoMore, and each feature stays inactive without a wrapping adapter and its listener.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnLoadMoreListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnRefreshListener;

/**
 * 支持下拉刷新和上拉加载更多的 RecyclerView。
 * Pulling down at the top opens a refresh header; releasing it past its full height refreshes.
 * Scrolling to the last row loads more until setNoMore(true). Both need a PullRecyclerViewAdapter,
 * which carries the header and the footer.
 */
public class PullRefreshRecyclerView extends RecyclerView {
    /**
     * The header grows by half the finger movement: a 100px drag opens it by 50px.
     */
    private static final float DRAG_RATE = 2f;

    private final TextView mRefreshHeader;
    private final TextView mLoadMoreFooter;
    /**
     * Pull distance needed to refresh, also the header height while refreshing and the footer's
     * fixed height; taken from DensityUtils.dip2px(context, 50).
     */
    private final int mRefreshHeight;
    private PullRecyclerViewAdapter mWrapAdapter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private LScrollListener mLScrollListener;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private int mPageSize = 10;
    private float mLastY = -1;

    public PullRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullRefreshRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeight = DensityUtils.dip2px(context, 50);
        mRefreshHeader = createStateText(context);
        // The header starts at height 0, so it holds a row but shows nothing until pulled.
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mLoadMoreFooter = createStateText(context);
        mLoadMoreFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mRefreshHeight));
        mLoadMoreFooter.setVisibility(GONE);
    }

    private TextView createStateText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF969696);
        return textView;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any other adapter leaves mWrapAdapter null, which turns off both pull-to-refresh and
        // load-more.
        if (adapter instanceof PullRecyclerViewAdapter) {
            mWrapAdapter = (PullRecyclerViewAdapter) adapter;
            mWrapAdapter.setRefreshHeader(mRefreshHeader);
            mWrapAdapter.setLoadMoreFooter(mLoadMoreFooter);
        } else {
            mWrapAdapter = null;
        }
        super.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setLScrollListener(LScrollListener listener) {
        mLScrollListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        // Enabling again doesn't show the footer; updateFooter decides that on the next state
        // change.
        if (!enabled) {
            mLoadMoreFooter.setVisibility(GONE);
        }
    }

    /**
     * 刷新或加载结束。pageSize 为一页的条数：数据不满一页时不显示"没有更多"
     */
    public void refreshComplete(int pageSize) {
        mPageSize = pageSize;
        // The header collapses only if a refresh was running, and the loading flag clears either
        // way, so this ends both a refresh and a load. Example: pageSize 10 with 6 inner rows and
        // no more data keeps the footer hidden, since 6 < 10.
        if (mRefreshing) {
            mRefreshing = false;
            setHeaderHeight(0);
        }
        mLoadingData = false;
        updateFooter();
    }

    public void setNoMore(boolean noMore) {
        // Also ends any running load; while noMore is true, scrolling won't load again until a new
        // refresh resets it.
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    private void updateFooter() {
        // Loading text wins over the no-more text; the no-more text also needs load-more enabled
        // and at least a full page of inner rows.
        if (mLoadingData) {
            mLoadMoreFooter.setText("正在加载...");
            mLoadMoreFooter.setVisibility(VISIBLE);
        } else if (mNoMore && mLoadMoreEnabled && mWrapAdapter != null
                && mWrapAdapter.getInnerAdapter().getItemCount() >= mPageSize) {
            mLoadMoreFooter.setText("没有更多了");
            mLoadMoreFooter.setVisibility(VISIBLE);
        } else {
            mLoadMoreFooter.setVisibility(GONE);
        }
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = mRefreshHeader.getLayoutParams();
        // Negative heights from an upward drag are clamped to 0; setting the params again makes
        // the header lay out at its new height.
        params.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(params);
    }

    private boolean isOnTop() {
        // The header must be attached, which means its row is laid out, and the list must be
        // unable to scroll further up.
        return mRefreshHeader.getParent() != null && !canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // -1 means no baseline; the first event after a reset sets one, so the move that follows a
        // reset starts from deltaY 0.
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = (e.getRawY() - mLastY) / DRAG_RATE;
                mLastY = e.getRawY();
                // A downward move opens the header, and an upward move only shrinks it while it is
                // open. Returning false without calling super keeps the list from scrolling during
                // the drag.
                if (mPullRefreshEnabled && mWrapAdapter != null && mRefreshListener != null && !mRefreshing
                        && isOnTop() && (deltaY > 0 || mRefreshHeader.getHeight() > 0)) {
                    setHeaderHeight((int) (mRefreshHeader.getLayoutParams().height + deltaY));
                    mRefreshHeader.setText(mRefreshHeader.getLayoutParams().height >= mRefreshHeight
                            ? "释放立即刷新" : "下拉刷新");
                    return false;
                }
                break;
            // Every other action, including UP and CANCEL, resets the baseline and settles the
            // header.
            default:
                mLastY = -1;
                if (mPullRefreshEnabled && mWrapAdapter != null && mRefreshListener != null && !mRefreshing
                        && mRefreshHeader.getLayoutParams().height > 0) {
                    // Past the threshold, the header snaps to exactly mRefreshHeight, noMore
                    // resets because new data is coming, and onRefresh runs; a shorter pull
                    // collapses it.
                    if (mRefreshHeader.getLayoutParams().height >= mRefreshHeight) {
                        mRefreshing = true;
                        mNoMore = false;
                        setHeaderHeight(mRefreshHeight);
                        mRefreshHeader.setText("正在刷新...");
                        mRefreshListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (mLScrollListener != null) {
            // Positive dy calls onScrollDown and negative dy calls onScrollUp; onScrolled gets
            // every call, including dy 0.
            if (dy > 0) {
                mLScrollListener.onScrollDown();
            } else if (dy < 0) {
                mLScrollListener.onScrollUp();
            }
            mLScrollListener.onScrolled(dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mLScrollListener != null) {
            mLScrollListener.onScrollStateChanged(state);
        }
        // Only an idle list can start a load, and never while refreshing, already loading or out
        // of data, or without a listener or a wrapping adapter.
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled
                || mRefreshing || mLoadingData || mNoMore || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible = -1;
        // Only LinearLayoutManager and its subclasses report the last visible row; with any other
        // layout manager, lastVisible stays -1 and nothing loads.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        // lastVisible counts wrapped rows, so the last two include the load-more footer. Example:
        // 22 rows (refresh header, 20 items, footer) need lastVisible ≥ 20. The last check skips
        // lists that fit on screen, where every row is already shown.
        if (layoutManager != null && layoutManager.getChildCount() > 0
                && lastVisible >= layoutManager.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            // The loading flag and footer text are set before the listener runs, so a
            // refreshComplete called from inside onLoadMore is not overwritten.
            mLoadingData = true;
            updateFooter();
            mLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 滚动监听
     */
    public interface LScrollListener {
        void onScrollUp();

        void onScrollDown();

        void onScrolled(int distanceX, int distanceY);

        void onScrollStateChanged(int state);
    }
}
