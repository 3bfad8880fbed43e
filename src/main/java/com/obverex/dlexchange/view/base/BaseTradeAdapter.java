/*
 * Shows order records and trade records in one RecyclerView row layout. Rows are inflated from
 * rv_item_trade and wrapped in an OrderHolder whose text views are bound by id. bindData then
 * fills each row according to the runtime type of the item. OrderModel rows show limit price,
 * total price, volumeTotalString and a visible revoke view, while TradeModel rows show price,
 * volume and the trade date and time. Both kinds map a direction of "0" to the bid text in green
 * and any other value to the ask text in red.
 */
package com.obverex.dlexchange.view.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obverex.dlexchange.DLApplication;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.TradeModel;

public abstract class BaseTradeAdapter<T> extends BasicThemeAdapter<T, BaseTradeAdapter.OrderHolder> {

    /**
     * Holds the text views of one row; binding happens in the constructor, so the fields are ready
     * as soon as createHolder returns.
     */
    public static class OrderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_instrument_name)
        public TextView tvInstrumentName;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_order_volume)
        public TextView tvOrderVolume;
        @BindView(R.id.tv_trade_volume)
        public TextView tvTradeVolume;
        @BindView(R.id.tv_direction)
        public TextView tvDirection;
        @BindView(R.id.tv_receipt_state)
        public TextView tvTime;
        @BindView(R.id.tv_amount)
        public TextView tvAmount;
        @BindView(R.id.tv_state_or_currency)
        public TextView tvStateOrCurrency;
        @BindView(R.id.tv_revoke)
        public TextView tvRevoke;

        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.rv_item_trade, parent, false);
    }

    @Override
    public void bindData(OrderHolder holder, T data, int position) {
        // Reset on every bind, giving each row the split-line selector drawable taken from the
        // application's resources.
        holder.itemView.setBackground(DLApplication.getInstance().getResources().getDrawable(R.drawable.selector_rv_item_split_line_bg));
        // Items of any other type get only the background.
        if (data instanceof OrderModel) {
            OrderModel orderModel = (OrderModel) data;
            int directionColor;
            int directionText;
            // direction must be non-null, because equals is called on it; "0" is a bid and any
            // other value, such as "1", is an ask.
            if (orderModel.direction.equals("0")) {
                directionColor = R.color.color_green_text_day;
                directionText = R.string.bid;
            } else {
                directionColor = R.color.color_red_text_day;
                directionText = R.string.ask;
            }
            holder.tvInstrumentName.setText(orderModel.instrumentId);
            holder.tvTime.setText(orderModel.insertTime);
            holder.tvPrice.setText(orderModel.limitPriceString);
            holder.tvAmount.setText(orderModel.totalPriceString);
            // Order rows hide both volume columns and show the revoke view.
            holder.tvOrderVolume.setVisibility(View.GONE);
            holder.tvTradeVolume.setVisibility(View.GONE);
            holder.tvDirection.setText(DLApplication.getInstance().getString(directionText));
            holder.tvDirection.setTextColor(DLApplication.getInstance().getResources().getColor(directionColor));
            holder.tvStateOrCurrency.setText(orderModel.volumeTotalString);
            holder.tvRevoke.setVisibility(View.VISIBLE);
        } else if (data instanceof TradeModel) {
            TradeModel tradeModel = (TradeModel) data;
            int directionColor;
            int directionText;
            if (tradeModel.direction.equals("0")) {
                directionColor = R.color.color_green_text_day;
                directionText = R.string.bid;
            } else {
                directionColor = R.color.color_red_text_day;
                directionText = R.string.ask;
            }
            holder.tvInstrumentName.setText(tradeModel.instrumentId);
            // Date and time are joined by one space; for example, tradeDate "A" and tradeTime "B"
            // give "A B".
            holder.tvTime.setText(String.format("%s %s", tradeModel.tradeDate, tradeModel.tradeTime));
            holder.tvPrice.setText(tradeModel.priceString);
            holder.tvOrderVolume.setText(tradeModel.volumeString);
            holder.tvDirection.setText(DLApplication.getInstance().getString(directionText));
            holder.tvDirection.setTextColor(DLApplication.getInstance().getResources().getColor(directionColor));
        }
    }

    @Override
    public OrderHolder createHolder(View v, int viewType) {
        return new OrderHolder(v);
    }
}
