/*
 * Shows a dealer's past buy or sell orders as rows of labelled text, one row per CommissionModel.
 * newInstance stores the order type in the arguments, onViewCreated creates the presenter, and
 * lazyLoad reads the type back and asks the presenter for the orders. Results come back through
 * setOrderList into the adapter, where bindData turns each record into label-plus-value strings
 * and maps the market code to a market name.
 */
package com.obverex.dlexchange.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.DealerHistoryOrderQueryListContract;
import com.obverex.dlexchange.model.CommissionModel;
import com.obverex.dlexchange.presenter.DealerHistoryOrderQueryListPresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

/**
 * @Description: 做市商历史委托单查询列表
 */

public class DealerHistoryOrderQueryListFragment extends BaseListFragment<DealerHistoryOrderQueryListContract.Presenter>
        implements DealerHistoryOrderQueryListContract.View {

    // “买”类型
    public static final String ORDER_TYPE_BUY = "1";
    // “卖”类型
    public static final String ORDER_TYPE_SELL = "2";

    /**
     * Bundle key under which newInstance stores the order type and lazyLoad reads it back.
     */
    private static final String ORDER_TYPE = "order_type";

    /**
     * Passing the type through setArguments instead of a field lets it survive the system
     * recreating the fragment.
     */
    public static DealerHistoryOrderQueryListFragment newInstance(String orderType) {
        Bundle args = new Bundle();
        args.putString(ORDER_TYPE, orderType);
        DealerHistoryOrderQueryListFragment fragment = new DealerHistoryOrderQueryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Loading further pages on scroll is turned off for this list.
        mRecyclerView.setLoadMoreEnabled(false);
        // The new presenter is not kept here; lazyLoad reaches it through mPresenter, so
        // mPresenter must be set before lazyLoad runs.
        new DealerHistoryOrderQueryListPresenter(this);
    }

    @Override
    public void lazyLoad() {
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this line throws a NullPointerException.
        String orderType = getArguments().getString(ORDER_TYPE);
        mPresenter.queryOrderList(orderType);
    }

    @Override
    public BasicAdapter createAdapter() {
        return new OrderQueryAdapter();
    }

    @Override
    public void setOrderList(List<CommissionModel> dataList) {
        mRecyclerViewAdapter.append(dataList, true);
    }

    static class OrderQueryAdapter extends BasicAdapter<CommissionModel, OrderQueryViewHolder> {

        @Override
        public void bindData(OrderQueryViewHolder holder, CommissionModel data, int position) {
            // Each row text is a fixed label followed by the value; string concatenation turns a
            // null field into the text null.
            holder.tvOrderNumber.setText(("单号：" + data.singleNumber));
            holder.tvInstrument.setText(("品类：" + data.productName));
            holder.tvYear.setText(("年份：" + data.particularYear));
            holder.tvBroker.setText(("经纪人：" + data.brokerName));
            holder.tvHighestOrderPrice.setText(("最高委托价：" + String.valueOf(data.highestPrice)));
            holder.tvOrderVolume.setText(("委托量：" + String.valueOf(data.volume)));
            holder.tvLevel.setText(("等级：" + data.sampleLevel));
            holder.tvTradePrice.setText(("成交价：" + String.valueOf(data.price)));
            // Date and time share one view, joined by a single space.
            holder.tvOrderDate.setText((data.createDate + " " + data.createTime));

            String tradeMarket;
            // Maps the one-letter market code to a name: J, X and C each get their own label and
            // any other code gets the default label, so X shows 交易市场：协议交易市场. postersMarketType
            // must not be null, since a switch on a null String throws NullPointerException.
            switch (data.postersMarketType) {
                case "J":
                    tradeMarket = "竞价交易市场";
                    break;
                case "X":
                    tradeMarket = "协议交易市场";
                    break;
                case "C":
                    tradeMarket = "创新竞价交易市场";
                    break;
                default:
                    tradeMarket = "竞价成交";
                    break;
            }
            holder.tvTradeMarket.setText(("交易市场：" + tradeMarket));
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_dealer_history_order_query, parent, false);
        }

        @Override
        public OrderQueryViewHolder createHolder(View v, int viewType) {
            return new OrderQueryViewHolder(v);
        }
    }

    static class OrderQueryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_instrument)
        TextView tvInstrument;
        @BindView(R.id.tv_year)
        TextView tvYear;
        @BindView(R.id.tv_broker)
        TextView tvBroker;
        @BindView(R.id.tv_highest_order_price)
        TextView tvHighestOrderPrice;
        @BindView(R.id.tv_order_volume)
        TextView tvOrderVolume;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.tv_trade_price)
        TextView tvTradePrice;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.tv_trade_market)
        TextView tvTradeMarket;

        public OrderQueryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
