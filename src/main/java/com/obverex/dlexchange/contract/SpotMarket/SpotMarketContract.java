/*
 * Pairs a list view that receives spot goods models with a presenter whose argument-free
 * getSpotMarket fetches them, with results handed back through setSpotMarket.
 */
package com.obverex.dlexchange.contract.SpotMarket;

import com.obverex.dlexchange.contract.BaseListContract;
import com.obverex.dlexchange.model.SpotGoodsModel;

import java.util.List;

public interface SpotMarketContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setSpotMarket(List<SpotGoodsModel> resultList);
    }
    interface Presenter extends BaseListContract.BaseListPresenter {
        void getSpotMarket();
    }
}
