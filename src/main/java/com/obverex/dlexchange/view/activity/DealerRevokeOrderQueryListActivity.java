/*
 * Shows the dealer's revoked orders as one list with no paging. onCreate turns off load-more,
 * attaches the presenter and asks it for the list. The presenter answers through setDataList,
 * which hands the rows to the adapter built by createAdapter. That adapter inflates one row layout
 * per item and wraps it in a holder whose text views ButterKnife fills. bindData then writes each
 * WithdrawalModel field into those views behind a Chinese label.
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

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerRevokeOrderQueryListContract;
import com.obverex.dlexchange.model.WithdrawalModel;
import com.obverex.dlexchange.presenter.DealerRevokeOrderQueryListPresenter;
import com.obverex.dlexchange.view.base.BaseListActivity;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * 经销商-查询-撤单查询列表
 */
public class DealerRevokeOrderQueryListActivity extends BaseListActivity<DealerRevokeOrderQueryListContract.Presenter> implements
        DealerRevokeOrderQueryListContract.View {

    public static void start(Context context) {
        Intent starter = new Intent(context, DealerRevokeOrderQueryListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The whole list comes from one query, so reaching the bottom of the list must not trigger
        // further page loads.
        mRecyclerView.setLoadMoreEnabled(false);
        // The next line calls mPresenter, so the presenter has to be created here, before the
        // query; the new instance is not kept in a local.
        new DealerRevokeOrderQueryListPresenter(this);
        mPresenter.queryRevokeOrderList();
    }

    @Override
    public BasicAdapter createAdapter() {
        return new RevokeOrderQueryListAdapter();
    }

    @Override
    public void setDataList(List<WithdrawalModel> dataList) {
        // Rows are appended to whatever the adapter already holds; what the second argument
        // changes is decided inside BasicAdapter.
        mRecyclerViewAdapter.append(dataList, true);
    }

    /**
     * Pairs WithdrawalModel items with RevokeOrderQueryListViewHolder. BasicAdapter calls
     * createView and createHolder to build each row and bindData to fill it for a position.
     */
    static class RevokeOrderQueryListAdapter extends BasicAdapter<WithdrawalModel, RevokeOrderQueryListViewHolder> {
        @Override
        public void bindData(RevokeOrderQueryListViewHolder holder, WithdrawalModel data, int position) {
            holder.tvOrderNumber.setText("单号：" + data.postersID);
            holder.tvInstrument.setText("品种：" + data.instrumentID);

            String market;
            // The market code picks the label: "X" gives 协议交易市场 and "C" gives 创新竞价交易市场. Any other
            // code, for example "J", falls to 竞价交易市场.
            switch (data.postersMarketType) {
                case "X":
                    market = "协议交易市场";
                    break;
                case "C":
                    market = "创新竞价交易市场";
                    break;
                default:
                    market = "竞价交易市场";
                    break;
            }
            holder.tvTradeMarket.setText("交易市场：" + market);
            holder.tvListingPrice.setText("挂牌价：" + data.deputePrice);
            holder.tvLevel.setText("等级：" + data.sampleLevel);
            holder.tvVolume.setText("数量：" + data.volume);
            holder.tvOrderPrice.setText("委托价：" + data.price);
            // Date and time are joined by a single space and shown without a label, unlike the
            // other rows.
            holder.tvOrderDate.setText(data.createDate + " " + data.createTime);
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // attachToRoot is false, so the RecyclerView adds the row itself while the parent's
            // layout params still apply to it.
            return inflater.inflate(R.layout.rv_item_dealer_revoke_order, parent, false);
        }

        @Override
        public RevokeOrderQueryListViewHolder createHolder(View v, int viewType) {
            return new RevokeOrderQueryListViewHolder(v);
        }

    }

    /**
     * 撤单查询列表ViewHolder
     */
    static class RevokeOrderQueryListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_instrument)
        TextView tvInstrument;
        @BindView(R.id.tv_trade_market)
        TextView tvTradeMarket;
        @BindView(R.id.tv_listing_price)
        TextView tvListingPrice;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;

        public RevokeOrderQueryListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding. This has to run in the
            // constructor because bindData reads those fields as soon as the holder exists.
            ButterKnife.bind(this, itemView);
        }
    }
}
