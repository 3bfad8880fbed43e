/*
 * Empty view and presenter contracts for broker receipts; only base members apply.
 */
package com.obverex.dlexchange.contract;

public interface BrokerReceiptContract {
    interface View extends BaseContract.BaseView<Presenter> {

    }

    interface Presenter extends BaseContract.BasePresenter {

    }
}
