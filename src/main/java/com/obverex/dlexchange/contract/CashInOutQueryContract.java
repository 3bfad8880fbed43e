/*
 * Pairs a list view of IOMoneyTransactionModel records with a presenter asked for them through
 * getCashList, on top of the base list paging hooks.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.IOMoneyTransactionModel;

import java.util.List;

public interface CashInOutQueryContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setDataList(List<IOMoneyTransactionModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getCashList();
    }
}
