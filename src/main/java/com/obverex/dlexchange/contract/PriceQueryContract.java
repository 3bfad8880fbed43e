/*
 * Pairs a list-based Presenter and View for price queries. getPrices takes start and end dates and
 * two category ids, all as strings, and setPrices receives a list of SpotGoodsModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.SpotGoodsModel;

import java.util.List;

public interface PriceQueryContract {
    interface Presenter extends BaseListContract.BaseListPresenter {

        void getPrices(String startDate, String endDate, String cateId, String categoryId);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {

        void setPrices(List<SpotGoodsModel> spotGoodsModels);
    }
}
