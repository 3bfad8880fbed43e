/*
 * Declares the list view and presenter pair for placing trades: the presenter computes tradable
 * volume, amount from price and volume, and volume from price and amount, then places and confirms
 * orders; the view receives the computed strings, confirmation text, and capital, bid/ask and
 * instrument lists.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.BidAskModel;
import com.obverex.dlexchange.model.CapitalModel;
import com.obverex.dlexchange.model.InstrumentModel;

import java.util.List;

public interface TradeContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setCanBuyOrSellVolume(String volume);

        void setVolume(String volume);

        void setTotalAmount(String amount);

        //设置当前合约品类
        void setCurrentInstrument(InstrumentModel instrument);

        void showConfirmOrderDialog(String message);

        void setCapitalList(List<CapitalModel> capitalList);

        void setCapitalPagePosition(int currentTradeRole);

        void setBidAsk(List<BidAskModel> list);

        void setInstrumentList(List<InstrumentModel> list);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        /**
         * Takes the trade role as a double, while the view's setCapitalPagePosition takes it as an
         * int.
         */
        void calculateCanBuyOrSellVolume(String volume, double currentTradeRole);

        void calculateAmount(String price, String volume);

        void calculateVolume(String price, double amount);

        /**
         * Places an order from string inputs; confirmOrder has no parameters, so the order it
         * confirms is not passed in through it.
         */
        void order(String trade, String price, String volume);

        void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel);

        void confirmOrder();
    }
}
