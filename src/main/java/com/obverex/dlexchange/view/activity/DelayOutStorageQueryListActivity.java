/*
 * Lists outbound notices whose delivery was deferred. onCreate builds the presenter and asks it
 * for the list, and the presenter returns it through setDataList to the adapter from
 * createAdapter. Each OutboundNotificationModel becomes one row in the shared query-row layout:
 * product and instrument as the title, volumes and fee as the content, and the last delivery day
 * below.
 */
package com.obverex.dlexchange.view.activity;

import android.content.Context;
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
import com.obverex.dlexchange.contract.DelayOutStorageQueryListContract;
import com.obverex.dlexchange.model.OutboundNotificationModel;
import com.obverex.dlexchange.presenter.DelayOutStorageQueryListPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 延期出库查询: the outbound notices whose delivery was deferred.
 */
public class DelayOutStorageQueryListActivity extends BaseListActivity<DelayOutStorageQueryListContract.Presenter> implements DelayOutStorageQueryListContract.View {

    public static void start(Context context) {
        Intent starter = new Intent(context, DelayOutStorageQueryListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole list comes in one request and a pull refreshes it, so paging is off.
        mRecyclerView.setLoadMoreEnabled(false);
        // The construction must leave mPresenter set, because the query on the next line goes
        // through it.
        new DelayOutStorageQueryListPresenter(this);
        mPresenter.queryDelayOutStorageList();
    }

    @Override
    public void onCreateNavigationBar(NavigationBar navigationBar) {
        navigationBar.setCustomerTitle("延期出库查询");
    }

    @Override
    public BasicAdapter createAdapter() {
        return new RowAdapter();
    }

    @Override
    public void setDataList(List<OutboundNotificationModel> list) {
        // Each list the presenter delivers is passed to the RowAdapter that createAdapter made.
        mRecyclerViewAdapter.append(list, true);
    }

    static class RowAdapter extends BasicAdapter<OutboundNotificationModel, RowViewHolder> {

        @Override
        public void bindData(RowViewHolder holder, OutboundNotificationModel data, int position) {
            // Product and instrument names are joined by two spaces; a null name shows as the text
            // null.
            holder.tvRowTitle.setText(data.productName + "  " + data.instrumentName);
            // Planned and already delivered volumes appear side by side, so 10 and 4 give "出库数量：10
            // 已出库：4", followed by the fee with a 元 suffix.
            holder.tvRowContent.setText("出库数量：" + data.deliveryVolume + "  已出库：" + data.haveDeliveryVolume
                    + "  延期出库费：" + data.deferredOutboundFee + "元");
            // cutOffDay is shown exactly as received, after its label.
            holder.tvRowDate.setText("最后出库日：" + data.cutOffDay);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return inflater.inflate(R.layout.rv_item_query_row, parent, false);
        }

        @Override
        public RowViewHolder createHolder(View v, int viewType) {
            return new RowViewHolder(v);
        }
    }

    /**
     * Binds the same three text views of rv_item_query_row that RowAdapter fills for each notice.
     */
    static class RowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_row_title)
        TextView tvRowTitle;
        @BindView(R.id.tv_row_content)
        TextView tvRowContent;
        @BindView(R.id.tv_row_date)
        TextView tvRowDate;

        RowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
