/*
 * Pairs a list view of CommissionModel orders with a presenter that queries history orders
 * filtered by a date string.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.CommissionModel;

import java.util.List;

public interface DealerHistoryOrderQueryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {
        void setOrderList(List<CommissionModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void queryOrderList(String date);
    }
}
