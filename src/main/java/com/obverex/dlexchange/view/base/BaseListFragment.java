/*
 * Base fragment for a pull-to-refresh list, with the same wiring as BaseListActivity but done in
 * onViewCreated. onViewCreated builds a vertical PullRecyclerView, wraps createAdapter()'s adapter
 * in a PullRecyclerViewAdapter with optional headers and footers, and sends clicks, refresh,
 * load-more and error taps to the BaseListUiInterface hooks. The refresh, load-more and error
 * hooks reach the presenter only when one is set. The presenter calls back through refreshSuccess,
 * noMore, clearData and the show*View methods. The show methods do nothing once mRecyclerView is
 * null, for example after unbind.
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

public abstract class BaseListFragment<T extends BaseListContract.BaseListPresenter> extends BaseFragment<T> implements BaseListUiInterface {

    /**
     * Bound from R.id.recyclerView in fragment_base_list. It is null before binding and after
     * unbind.
     */
    @BindView(R.id.recyclerView)
    protected PullRecyclerView mRecyclerView;
    /**
     * Set in onViewCreated from createAdapter and null until then, hence the check in clearData.
     */
    protected BasicAdapter mRecyclerViewAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs first so mRecyclerView is bound before the lines below use it.
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // A new inner adapter is made on each onViewCreated, so a recreated view gets a fresh
        // adapter instance.
        mRecyclerViewAdapter = createAdapter();
        PullRecyclerViewAdapter pullRecyclerViewAdapter = new PullRecyclerViewAdapter(mRecyclerViewAdapter);
        List<View> headList;
        // A null list means no headers. The views are added in list order.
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
        // Here the adapter is attached before the listeners are set on the wrapper. Both happen in
        // this same call.
        mRecyclerView.setAdapter(pullRecyclerViewAdapter);
        // These listeners only forward to overridable hooks, the same way as in BaseListActivity.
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
        // Shared empty-state image and text color. getResources needs the fragment to be attached,
        // which holds during onViewCreated.
        mRecyclerView.getEmptyView().setImageRes(R.drawable.ic_common_empty);
        mRecyclerView.getEmptyView().setEmptyTextColor(this.getResources().getColor(R.color.thirdLevelTextColor));
    }

    @Override
    public List<View> addHeader() {
        return null;
    }

    @Override
    public List<View> addFooter() {
        return null;
    }

    /**
     * Triggered by pull-to-refresh. It is ignored without a presenter.
     */
    @Override
    public void onRecyclerViewRefresh() {
        if (mPresenter != null) {
            mPresenter.refreshList();
        }
    }

    /**
     * Triggered when the list asks for the next page. It is ignored without a presenter.
     */
    @Override
    public void onRecyclerViewLoadMore() {
        if (mPresenter != null) {
            mPresenter.loadMoreList();
        }
    }

    /**
     * No-op by default. Subclasses override it to react to a long press.
     */
    @Override
    public void onRecyclerViewItemLongClick(View v, int position) {

    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {

    }

    /**
     * Ends the refresh state, passing the count through to refreshComplete.
     */
    public void refreshSuccess(int count) {
        mRecyclerView.refreshComplete(count);
    }

    /**
     * Lets the presenter reload after the error view is tapped.
     */
    @Override
    public void onErrorViewClick() {
        if (mPresenter != null) {
            mPresenter.onErrorReload();
        }
    }

    /**
     * Clears the inner adapter's data. It does nothing before onViewCreated has created it.
     */
    public void clearData() {
        if (mRecyclerViewAdapter != null) {
            mRecyclerViewAdapter.clear();
        }
    }

    /**
     * Tells the list whether more items can be loaded. It needs mRecyclerView bound.
     */
    public void noMore(boolean over) {
        mRecyclerView.setNoMore(over);
    }

    /**
     * Each show method switches the list's displayed state and is skipped when mRecyclerView is
     * null, so late presenter callbacks after unbind do nothing.
     */
    public void showErrorView() {
        if (mRecyclerView != null) {
            mRecyclerView.setType(PullRecyclerView.Type.ERROR);
        }
    }

    public void showEmptyView() {
        if (mRecyclerView != null) {
            mRecyclerView.setType(PullRecyclerView.Type.EMPTY);
        }
    }

    public void showLoadingView() {
        if (mRecyclerView != null) {
            mRecyclerView.setType(PullRecyclerView.Type.LOADING);
        }
    }

    public void showListView() {
        if (mRecyclerView != null) {
            mRecyclerView.setType(PullRecyclerView.Type.DEFAULT);
        }
    }

    /**
     * Appends info count times, where count 0 or less adds nothing. It must come after
     * onViewCreated, and its own <T> hides the class's presenter type.
     */
    protected <T> void mockData(int count, T info) {
        for (int i = 0; i < count; i++) {
            mRecyclerViewAdapter.append(info);
        }
    }
}
