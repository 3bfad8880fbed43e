/*
 * A list screen of the app's activities, where a row opens its screen. onCreate turns off refresh
 * and paging, creates the presenter and asks it for the activities in the app package, leaving
 * this screen out. The presenter's answer arrives in showActivityList, which fills PageAdapter. A
 * tap turns the row's Class into an explicit Intent.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.commonlibrary.widget.NavigationBar;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.AppPageListContract;
import com.obverex.dlexchange.presenter.AppPageListPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面列表 (debug, deep link appPageList): every activity of the app except this one; a row opens
 * that screen.
 */
public class AppPageListActivity extends BaseListActivity<AppPageListContract.Presenter> implements AppPageListContract.View {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole list comes from one call, so refresh and paging are turned off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        // The new presenter is not stored here; the next line reaches it through mPresenter, so it
        // has to be created before that call.
        new AppPageListPresenter(this);
        List<Class> excludeList = new ArrayList<>();
        // Leaving this screen out keeps the list from linking back to itself.
        excludeList.add(AppPageListActivity.class);
        mPresenter.getActivityList(this, getPackageName(), excludeList);
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("页面列表");
    }

    @Override
    public BasicAdapter createAdapter() {
        return new PageAdapter();
    }

    @Override
    public void showActivityList(List<Class> list) {
        mRecyclerViewAdapter.append(list, true);
    }

    @Override
    public void onRecyclerViewItemClick(View v, int position) {
        // The row position indexes the adapter's data, and the Class found there becomes the
        // Intent target; no extras are added.
        startActivity(new Intent(this, (Class) mRecyclerViewAdapter.getDataList().get(position)));
    }

    static class PageAdapter extends BasicAdapter<Class, RowViewHolder> {

        @Override
        public void bindData(RowViewHolder holder, Class data, int position) {
            // The title shows the short class name and the content shows the full name, so classes
            // with the same short name can be told apart.
            holder.tvRowTitle.setText(data.getSimpleName());
            holder.tvRowContent.setText(data.getName());
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Uses the same row layout as BrokerListActivity, leaving its date field empty.
            return inflater.inflate(R.layout.rv_item_query_row, parent, false);
        }

        @Override
        public RowViewHolder createHolder(View v, int viewType) {
            return new RowViewHolder(v);
        }
    }

    static class RowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_title)
        TextView tvRowTitle;
        @BindView(R.id.tv_row_content)
        TextView tvRowContent;

        RowViewHolder(View itemView) {
            super(itemView);
            // Binds the annotated fields from this row view; it has to run before bindData uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }
}
