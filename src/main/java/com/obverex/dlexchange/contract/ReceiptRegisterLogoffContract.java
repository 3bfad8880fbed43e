/*
 * Pairs a Presenter whose save and logoff both take a DepotNumModel with a View that declares
 * nothing of its own.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DepotNumModel;

public interface ReceiptRegisterLogoffContract {
    interface Presenter extends BaseContract.BasePresenter {

        void save(DepotNumModel depotNumModel);

        void logoff(DepotNumModel depotNumModel);
    }

    interface View extends BaseContract.BaseView<Presenter> {

    }
}
