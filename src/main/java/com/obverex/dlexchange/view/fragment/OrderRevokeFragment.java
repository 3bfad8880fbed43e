/*
 * Shows the user's pending orders in a half-screen panel that has no pull-to-refresh or load-more,
 * and lets them be revoked one at a time or in bulk. init creates and starts OrderRevokePresenter.
 * The presenter then feeds the list through setRevokeOrderList and keeps it current through
 * updateRevokeOrderData. A row's revoke button sends that single order to the presenter. The all,
 * buy and sell buttons send a REVOKE_* code. The presenter can then call showRevokeOrderDialog,
 * and only the dialog's positive button passes the order list on to confirmRevokeOrder.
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
import butterknife.OnClick;

import com.obverex.commonlibrary.app.CueDialog;
import com.obverex.commonlibrary.utils.DensityUtils;
import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.contract.OrderRevokeContract;
import com.obverex.dlexchange.datarepository.TradeDataChangeType;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.RevokeOrderModel;
import com.obverex.dlexchange.presenter.OrderRevokePresenter;
import com.obverex.dlexchange.view.base.BaseListFragment;
import com.obverex.dlexchange.view.base.BasicAdapter;

import java.util.List;

public class OrderRevokeFragment extends BaseListFragment<OrderRevokeContract.Presenter> implements OrderRevokeContract.View {

    private static final String TAG = OrderRevokeFragment.class.getSimpleName();

    @BindView(R.id.tv_trade_title_left_one)
    TextView tvTradeTitleLeftOne;
    @BindView(R.id.tv_trade_title_left_two)
    TextView tvTradeTitleLeftTwo;
    @BindView(R.id.tv_trade_title_right_two)
    TextView tvTradeTitleRightTwo;
    @BindView(R.id.tv_trade_title_right_one)
    TextView tvTradeTitleRightOne;
    @BindView(R.id.btn_revoke_all)
    TextView btnRevokeAll;
    @BindView(R.id.btn_revoke_buy)
    TextView btnRevokeBuy;
    @BindView(R.id.btn_revoke_sell)
    TextView btnRevokeSell;

    /**
     * Codes passed to revokeOrder by the three bulk buttons: 0 for buy, 1 for sell and 2 for all.
     */
    public static final int REVOKE_BUY = 0;
    public static final int REVOKE_SELL = 1;
    public static final int REVOKE_ALL = 2;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_trade_revoke_cancel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list only changes through presenter callbacks, so pulling to refresh and paging are
        // switched off.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);

        // The panel takes up half of the screen height
        getView().getLayoutParams().height = DensityUtils.getScreenHeight(getActivity()) / 2;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Order matters: mPresenter is used on the next line, right after this view is handed to
        // the presenter's constructor, so it must be bound by then.
        new OrderRevokePresenter(this);
        mPresenter.start();
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    /**
     * Sets three of the four column headers; tvTradeTitleRightTwo keeps whatever text its layout
     * gives it.
     */
    private void initTitle() {
        tvTradeTitleLeftOne.setText(getString(R.string.date_cargo));
        tvTradeTitleLeftTwo.setText(getString(R.string.entrust_value));
        tvTradeTitleRightOne.setText(getString(R.string.direction_deal));

    }

    @Override
    public BasicAdapter createAdapter() {
        return new TradeRevokeAdapter();
    }

    @Override
    public void setRevokeOrderList(List<OrderModel> orderModelList, boolean isClear) {
        // isClear is forwarded as is, so the adapter decides between replacing and extending the
        // rows.
        mRecyclerViewAdapter.append(orderModelList, isClear);
    }

    @Override
    public void updateRevokeOrderData(TradeDataChangeType type, OrderModel orderModel) {
        // UPDATE changes the matching row, ADD inserts at index 0 so new orders appear at the top,
        // and DELETE removes the row; any type not listed leaves the list unchanged.
        switch (type) {
            case UPDATE:
                mRecyclerViewAdapter.update(orderModel);
                break;
            case ADD:
                mRecyclerViewAdapter.append(0, orderModel);
                break;
            case DELETE:
                mRecyclerViewAdapter.delete(orderModel);
                break;
        }
    }

    @Override
    public void showRevokeOrderDialog(String title, String message, List<RevokeOrderModel> revokeOrderList) {
        CueDialog.Builder builder = new CueDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .showNegativeButton(true)
                .setPositiveButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.confirmRevokeOrder(revokeOrderList);
                    }
                }).build().show();
    }

    /**
     * Binds OrderModel rows into the shared rv_item_trade layout, adapted for revoking.
     */
    protected class TradeRevokeAdapter extends BasicAdapter<OrderModel, TradeRevokeHolder> {

        @Override
        public void bindData(TradeRevokeHolder holder, OrderModel data, int position) {

            int directionColor;
            int directionText;
            // Direction "0" shows a green "buy"; any other value, for example "1", shows a red
            // "sell". direction must not be null, because equals is called on it.
            if (data.direction.equals("0")) {
                directionColor = R.color.color_green_text_day;
                directionText = R.string.buy;
            } else {
                directionColor = R.color.color_red_text_day;
                directionText = R.string.sell;
            }


            // The trade row layout is shared, so this screen shows the revoke button and hides the
            // price and amount views. The two volume views are reused for the limit price and the
            // original volume. tvStateOrCurrency is not set here.
            holder.btRevoke.setVisibility(View.VISIBLE);
            holder.tvPrice.setVisibility(View.GONE);
            holder.tvAmount.setVisibility(View.GONE);
            holder.tvInstrumentName.setText(data.instrumentId);
            holder.tvTime.setText(data.insert);

            holder.tvOrderVolume.setText(data.limitPriceString);
            holder.tvTradeVolume.setText(data.volumeTotalOriginalString);

            // Text and colour come from the application instance's resources, not from the
            // fragment.
            holder.tvDirection.setText(DLApplication.getInstance().getString(directionText));
            holder.tvDirection.setTextColor(DLApplication.getInstance().getResources().getColor(directionColor));

            // The listener is set on every bind, so a reused holder always revokes the order it
            // currently shows.
            holder.btRevoke.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPresenter.revokeSingleOrder(data);
                }
            });
        }

        @Override
        public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return inflater.inflate(R.layout.rv_item_trade, parent, false);
        }

        @Override
        public TradeRevokeHolder createHolder(View v, int viewType) {
            return new TradeRevokeHolder(v);
        }
    }


    @OnClick({R.id.btn_revoke_all, R.id.btn_revoke_buy, R.id.btn_revoke_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_revoke_all:
                mPresenter.revokeOrder(REVOKE_ALL);
                break;
            case R.id.btn_revoke_buy:
                mPresenter.revokeOrder(REVOKE_BUY);
                break;
            case R.id.btn_revoke_sell:
                mPresenter.revokeOrder(REVOKE_SELL);
                break;
        }
    }

    /**
     * All nine views are filled by ButterKnife.bind through the generated TradeRevokeHolder
     * binding.
     */
    protected static class TradeRevokeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_instrument_name)
        TextView tvInstrumentName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_order_volume)
        TextView tvOrderVolume;
        @BindView(R.id.tv_trade_volume)
        TextView tvTradeVolume;
        @BindView(R.id.tv_direction)
        TextView tvDirection;
        @BindView(R.id.tv_receipt_state)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_state_or_currency)
        TextView tvStateOrCurrency;
        @BindView(R.id.tv_revoke)
        TextView btRevoke;

        public TradeRevokeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
