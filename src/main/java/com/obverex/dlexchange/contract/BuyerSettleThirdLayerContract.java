/*
 * Pairs a list view of DepotNumModel warehouse receipts with a presenter that requests them. It
 * also extends BaseContract, so it inherits that interface's nested types.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

public interface BuyerSettleThirdLayerContract extends BaseContract {

    interface View extends BaseListContract.BaseListView<Presenter> {

        void setWarehouseReceipt(List<DepotNumModel> data);
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
        void getWarehouseReceipt();
    }
}
