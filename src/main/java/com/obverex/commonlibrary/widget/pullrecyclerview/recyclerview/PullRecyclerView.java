/*
 * Wraps a pull-to-refresh list together with loading, empty and error placeholders in one
 * FrameLayout, all inflated from one layout when the view is built. Every constructor inflates the
 * layout and then looks up the four children, so the child fields are set before any public method
 * runs. List setup and paging calls are passed unchanged to the inner list. setType is the only
 * method here that changes which of the four children is visible.
 */
package com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.obverex.commonlibrary.R;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnLoadMoreListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnRefreshListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.view.EmptyView;
import com.obverex.commonlibrary.widget.pullrecyclerview.view.ErrorView;
import com.obverex.commonlibrary.widget.pullrecyclerview.view.LoadingView;

public class PullRecyclerView extends FrameLayout {

    /**
     * States accepted by setType; DEFAULT shows the list itself and is handled by the switch's
     * default branch rather than by a named case.
     */
    public enum Type {
        EMPTY, ERROR, LOADING, DEFAULT
    }

    /**
     * Public, so list methods this class does not forward can be called on it directly; it is also
     * the child that setType shows for DEFAULT.
     */
    public PullRefreshRecyclerView mPullRefreshRecyclerView;

    private LoadingView mLoadingView;
    private EmptyView mEmptyView;
    private ErrorView mErrorView;


    public PullRecyclerView(@NonNull Context context) {
        super(context);
        inflateLayout(context);
        initView();
    }

    public PullRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
        initView();

    }

    public PullRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        initView();
    }


    /**
     * Inflates with this as the root, so the layout's children are attached directly under this
     * FrameLayout and the lookups in initView can find them; it must run before initView.
     */
    private void inflateLayout(Context context) {
        inflate(context, R.layout.view_pull_recycler_view, this);
    }

    private void initView() {
        mPullRefreshRecyclerView = findViewById(R.id.pull_refresh_recycler_view);
        // Clears the list's item animator, so adapter changes are not animated by it.
        mPullRefreshRecyclerView.setItemAnimator(null);
        mLoadingView = findViewById(R.id.loading_view);
        mErrorView = findViewById(R.id.error_view);
        mEmptyView = findViewById(R.id.empty_view);
    }

    public EmptyView getEmptyView() {
        return mEmptyView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mPullRefreshRecyclerView.setAdapter(adapter);
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        mPullRefreshRecyclerView.setOnRefreshListener(l);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        mPullRefreshRecyclerView.setOnLoadMoreListener(l);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mPullRefreshRecyclerView.setLayoutManager(layoutManager);
    }

    public void refreshComplete(int pageSize) {
        mPullRefreshRecyclerView.refreshComplete(pageSize);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshRecyclerView.setPullRefreshEnabled(enabled);
    }

    public void setNoMore(boolean noMore) {
        mPullRefreshRecyclerView.setNoMore(noMore);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mPullRefreshRecyclerView.setLoadMoreEnabled(enabled);
    }

    /**
     * The listener is dropped when the layout had no error view; a null listener is passed
     * through, and the error view then ignores taps.
     */
    public void setOnErrorViewClickListener(ErrorView.OnErrorClickListener onErrorViewClickListener) {
        if (mErrorView != null) {
            mErrorView.setOnErrorClickListener(onErrorViewClickListener);
        }
    }

    /**
     * Shows exactly one of the list, loading, empty and error views and sets the rest to GONE.
     * Each branch acts only when its target is not already VISIBLE, then hides each other child
     * that is not already GONE. For example, setType(EMPTY) while loading shows the empty view and
     * hides the loading view, the error view and the list. If the target is already visible, the
     * call changes nothing, even for the other children. A null type throws NullPointerException
     * at the switch.
     */
    public void setType(Type type) {
        switch (type) {
            case EMPTY:
                if (mEmptyView.getVisibility() != VISIBLE) {
                    mEmptyView.setVisibility(View.VISIBLE);
                    if (mLoadingView.getVisibility() != GONE) {
                        mLoadingView.setVisibility(GONE);
                    }
                    if (mErrorView.getVisibility() != GONE) {
                        mErrorView.setVisibility(GONE);
                    }
                    if (mPullRefreshRecyclerView.getVisibility() != GONE) {
                        mPullRefreshRecyclerView.setVisibility(GONE);
                    }
                }
                break;
            case ERROR:
                if (mErrorView.getVisibility() != VISIBLE) {
                    mErrorView.setVisibility(View.VISIBLE);
                    if (mLoadingView.getVisibility() != GONE) {
                        mLoadingView.setVisibility(GONE);
                    }
                    if (mEmptyView.getVisibility() != GONE) {
                        mEmptyView.setVisibility(GONE);
                    }
                    if (mPullRefreshRecyclerView.getVisibility() != GONE) {
                        mPullRefreshRecyclerView.setVisibility(GONE);
                    }
                }
                break;
            case LOADING:
                if (mLoadingView.getVisibility() != VISIBLE) {
                    mLoadingView.setVisibility(View.VISIBLE);
                    if (mErrorView.getVisibility() != GONE) {
                        mErrorView.setVisibility(GONE);
                    }
                    if (mEmptyView.getVisibility() != GONE) {
                        mEmptyView.setVisibility(GONE);
                    }
                    if (mPullRefreshRecyclerView.getVisibility() != GONE) {
                        mPullRefreshRecyclerView.setVisibility(GONE);
                    }
                }
                break;
            // DEFAULT lands here and brings the list back.
            default:
                if (mPullRefreshRecyclerView.getVisibility() != VISIBLE) {
                    mPullRefreshRecyclerView.setVisibility(View.VISIBLE);
                    if (mErrorView.getVisibility() != GONE) {
                        mErrorView.setVisibility(GONE);
                    }
                    if (mEmptyView.getVisibility() != GONE) {
                        mEmptyView.setVisibility(GONE);
                    }
                    if (mLoadingView.getVisibility() != GONE) {
                        mLoadingView.setVisibility(GONE);
                    }
                }
                break;
        }
    }
}
