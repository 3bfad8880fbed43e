/*
 * Pairs a list view of SettlementResponse rows with a presenter that queries out-storage receipts
 * by a date string.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.SettlementResponse;

import java.util.List;

public interface DealerOutStorageReceiptQueryListContract {
    interface View extends BaseListContract.BaseListView<Presenter> {

        void setDataList(List<SettlementResponse> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void queryOutStorageReceiptList(String date);
    }
}
