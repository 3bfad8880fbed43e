/*
 * Base activity for a pull-to-refresh list screen. onCreate lays out a vertical PullRecyclerView,
 * wraps the subclass's adapter from createAdapter() in a PullRecyclerViewAdapter with any header
 * and footer views, and routes item clicks, long clicks, refresh, load-more and error-view clicks
 * to the BaseListUiInterface hooks. The refresh, load-more and error-reload hooks call the
 * presenter when one is set. The presenter then drives the list through refreshSuccess, noMore,
 * clearData and the show*View methods, which pick the loading, empty, error or normal state.
 */
package com.obverex.dlexchange.view.base;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnItemClickListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnItemLongClickListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnLoadMoreListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.interfaces.OnRefreshListener;
import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRecyclerView;
import com.obverex.commonlibrary.widget.pullrecyclerview.recyclerview.PullRecyclerViewAdapter;
import com.obverex.commonlibrary.widget.pullrecyclerview.view.ErrorView;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.BaseListContract;

import java.util.List;

public abstract class BaseListActivity<T extends BaseListContract.BaseListPresenter> extends BaseActivity<T> implements BaseListUiInterface {

    /**
     * Filled from R.id.recyclerView in activity_base_list by the binding class and set back to
     * null on unbind.
     */
    @BindView(R.id.recyclerView)
    protected PullRecyclerView mRecyclerView;
    /**
     * The subclass's own adapter. It stays null until onCreate calls createAdapter, which is why
     * clearData checks it.
     */
    protected BasicAdapter mRecyclerViewAdapter;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first: the lines below dereference mRecyclerView straight away, so the view has
        // to be bound by the time this returns.
        super.onCreate(savedInstanceState);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The inner adapter is kept here so data methods act on it directly, while the wrapper
        // adds headers, footers and click handling around it.
        mRecyclerViewAdapter = createAdapter();
        PullRecyclerViewAdapter pullRecyclerViewAdapter = new PullRecyclerViewAdapter(mRecyclerViewAdapter);
        List<View> headList;
        // A null list means no headers. The views are added in list order, so index 0 is the
        // topmost header.
        headList = addHeader();
        if (headList != null) {
            for (int i = 0; i < headList.size(); i++) {
                pullRecyclerViewAdapter.addHeaderView(headList.get(i));
            }
        }
        List<View> footList;
        footList = addFooter();
        if (footList != null) {
            for (int i = 0; i < footList.size(); i++) {
                pullRecyclerViewAdapter.addFooterView(footList.get(i));
            }
        }
        // Each listener only forwards to an overridable hook, so subclasses react by overriding
        // rather than by setting listeners themselves.
        pullRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                onRecyclerViewItemClick(v, position);
            }
        });
        pullRecyclerViewAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                onRecyclerViewItemLongClick(v, position);
            }
        });
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onRecyclerViewRefresh();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                onRecyclerViewLoadMore();
            }
        });

        mRecyclerView.setOnErrorViewClickListener(new ErrorView.OnErrorClickListener() {

            @Override
            public void onClick() {
                onErrorViewClick();
            }
        });

        // Set only after headers, footers and listeners are in place on the wrapper.
        mRecyclerView.setAdapter(pullRecyclerViewAdapter);
        // Gives the empty state a shared image and text color across all list screens.
        mRecyclerView.getEmptyView().setImageRes(R.drawable.ic_common_empty);
        mRecyclerView.getEmptyView().setEmptyTextColor(this.getResources().getColor(R.color.thirdLevelTextColor));
    }

    /**
     * Default: no headers. Override to return views that should sit above the items.
     */
    @Override
    public List<View> addHeader() {
        return null;
    }

    @Override
    public List<View> addFooter() {
        return null;
    }

    /**
     * Called on a pull-to-refresh gesture. With no presenter the gesture does nothing and
     * refreshSuccess is never called.
     */
    @Override
    public void onRecyclerViewRefresh() {
        if (mPresenter != null) {
            mPresenter.refreshList();
        }
    }

    /**
     * Called when the list reaches its end and asks for more items. It does nothing without a
     * presenter.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMoreList();
        }
    }

    /**
     * No-op by default. Override to handle a long press, where position comes from the wrapping
     * adapter.
     */
    @Override
    public void onRecyclerViewItemLongClick(View v, int position) {

    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    /**
     * Called when the error view is tapped. The presenter decides how to reload.
     */
    @Override
    public void onErrorViewClick() {
        if (mPresenter != null) {
            mPresenter.onErrorReload();
        }
    }

    /**
     * Appends the same info object count times. A count of 0 or less adds nothing. The method's
     * own <T> hides the class's presenter type. It must be called after onCreate has set
     * mRecyclerViewAdapter.
     */
    protected <T> void mockData(int count, T info) {
        for (int i = 0; i < count; i++) {
            mRecyclerViewAdapter.append(info);
        }
    }

    public void clearData() {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.clear();
        }
    }

    /**
     * Passes count straight to refreshComplete, which ends the refresh state of the
     * PullRecyclerView.
     */
    public void refreshSuccess(int count) {
        mRecyclerView.refreshComplete(count);
    }

    /**
     * Forwards the flag to setNoMore, so the list knows whether more items can be loaded.
     */
    public void noMore(boolean over) {
        mRecyclerView.setNoMore(over);
    }

    /**
     * Each show method switches the PullRecyclerView type. They need mRecyclerView bound, so they
     * belong between onCreate and unbind.
     */
    public void showErrorView() {
        mRecyclerView.setType(PullRecyclerView.Type.ERROR);
    }

    public void showEmptyView() {
        mRecyclerView.setType(PullRecyclerView.Type.EMPTY);
    }

    public void showLoadingView() {
        mRecyclerView.setType(PullRecyclerView.Type.LOADING);
    }

    public void showListView() {
        mRecyclerView.setType(PullRecyclerView.Type.DEFAULT);
    }
}
