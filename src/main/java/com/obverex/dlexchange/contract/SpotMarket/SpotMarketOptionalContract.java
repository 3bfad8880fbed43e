/*
 * Pairs a single-item view with a presenter whose getSpotMarket takes an instrument id and a
 * status string and answers through setSpotGoodsModel with one model.
 */
package com.obverex.dlexchange.contract.SpotMarket;

import com.obverex.dlexchange.contract.BaseContract;
import com.obverex.dlexchange.model.SpotGoodsModel;

public interface SpotMarketOptionalContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setSpotGoodsModel(SpotGoodsModel spotGoodsModel);
    }
    interface Presenter extends BaseContract.BasePresenter {
        void getSpotMarket(String  instrumentId, String optionalStatus);
    }
}
