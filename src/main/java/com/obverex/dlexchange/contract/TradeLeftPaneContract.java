/*
 * Declares the view and presenter pair for an order-entry pane: the presenter takes a price,
 * derives the exchange-currency price, tradable volume, amount and volume, places and confirms
 * orders, switches direction and checks network state; the view receives results as strings plus
 * input limits and login state.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.OrderModel;

public interface TradeLeftPaneContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setExchangeCurrencyPrice(String price);

        void setTotalAmount(String amount);

        void setCanBuyOrSellVolume(String volume);

        /**
         * Passes the trading target's min, max, unit and coefficient as doubles.
         */
        void setTradingTargetDefinition(double min, double max, double unit, double coefficient);

        void setTradingCurrencyDefinition(double min, double max);

        void setTradeInputDefaultValue(String price, String volume);

        void setVolume(String number);

        void setLoginState(boolean state);

        /**
         * The dialog gets the OrderModel, and confirmOrder takes an OrderModel, so the order can
         * be handed back from the view.
         */
        void showConfirmOrderDialog(String message, OrderModel orderModel);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void setPrice(double price);

        void calculateExchangeCurrencyPrice(double price);

        void calculateCanBuyOrSellVolume(String price, double currentTradeRole);

        void calculateAmount(String price, String exchangeCurrencyVolume);

        void calculateVolume(double res);

        void order(String trade, String price, String volume);

        void getNetWorkState();

        void confirmOrder(OrderModel orderModel);

        void switchTradeDirection(String dirction);

        void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel);
    }
}
