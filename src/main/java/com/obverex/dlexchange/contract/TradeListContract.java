/*
 * Declares the list view and presenter pair for trade records: the presenter loads the list and
 * subscribes to an instrument, and the view gets the full list or single TradeModel updates.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.TradeModel;

import java.util.List;

public interface TradeListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setTradeList(List<TradeModel> list);

        void updateTradeData(TradeModel tradeModel);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getTradeList();

        void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel);
    }
}
