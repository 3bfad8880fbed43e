/*
 * Pairs a list-based Presenter and View for warehouse receipts. The broker and dealer requests
 * each take a start date string, and setReceiptType takes a type string. The View has one
 * setWarehouseReceipt, which takes a list of DepotNumModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

public interface ReceiptListContract {
    interface Presenter extends BaseListContract.BaseListPresenter {

        void getBrokerReceipt(String startDate);

        void getDealerReceipt(String startDate);

        void setReceiptType(String receiptType);
    }

    interface View extends BaseListContract.BaseListView<Presenter> {
        void setWarehouseReceipt(List<DepotNumModel> depotNumModels);
    }
}
