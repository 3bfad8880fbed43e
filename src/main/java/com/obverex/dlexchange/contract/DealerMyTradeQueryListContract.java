/*
 * Pairs a list view of DalTradeModel trades with a presenter that requests them, relying on base
 * list paging.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DalTradeModel;

import java.util.List;

public interface DealerMyTradeQueryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setDataList(List<DalTradeModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getMyTradeList();
    }
}
