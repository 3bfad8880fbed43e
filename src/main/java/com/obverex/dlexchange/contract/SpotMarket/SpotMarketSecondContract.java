/*
 * Pairs a list view with a presenter whose spot market fetch is keyed by an instrument id and a
 * status string, with results handed back as a whole list through setSpotMarket.
 */
package com.obverex.dlexchange.contract.SpotMarket;

import com.obverex.dlexchange.contract.BaseListContract;
import com.obverex.dlexchange.model.SpotGoodsModel;

import java.util.List;

public interface SpotMarketSecondContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setSpotMarket(List<SpotGoodsModel> resultList);
    }
    interface Presenter extends BaseListContract.BaseListPresenter {
        void getSpotMarket(String  instrumentId, String optionalStatus);
    }
}
