/*
 * Pairs a Presenter that looks up by a depot number string with a View that takes one
 * DepotNumModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DepotNumModel;

public interface ReceiptRegEnContract {
    interface Presenter extends BaseContract.BasePresenter {

        void getDepotNumDetails(String depotNo);
    }

    interface View extends BaseContract.BaseView<Presenter> {

        void setReceiptRegEn(DepotNumModel depotNumModel);
    }
}
