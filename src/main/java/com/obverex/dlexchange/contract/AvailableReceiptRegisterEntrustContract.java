/*
 * Gives a receipt-entrust screen an empty view contract and a presenter that saves a
 * BiddingPostersModel or logs off a DepotNumModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;

public interface AvailableReceiptRegisterEntrustContract {
    interface View extends BaseContract.BaseView<Presenter> {

    }

    interface Presenter extends BaseContract.BasePresenter {
        void save(BiddingPostersModel biddingPosters);

        void logoff(DepotNumModel depotNumModel);
    }
}
