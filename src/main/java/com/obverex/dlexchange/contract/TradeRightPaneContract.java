/*
 * Declares the list view and presenter pair for bid and ask data: the view takes a full
 * MBLMarketModel list or a list of updates, and the presenter subscribes to an instrument.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.MBLMarketModel;

import java.util.List;

public interface TradeRightPaneContract {

    interface View extends BaseListContract.BaseListView<Presenter> {
        void setBidAsk(List<MBLMarketModel> list);

        void updateBidAsk(List<MBLMarketModel> updateData);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void addInstrumentOptionalSubscribe(InstrumentModel instrumentModel);
    }
}
