/*
 * Empty view and presenter contracts for depot management; only base members apply.
 */
package com.obverex.dlexchange.contract;

public interface BrokerDepotManageContract {
    interface View extends BaseContract.BaseView<Presenter> {

    }

    interface Presenter extends BaseContract.BasePresenter {
    }
}
