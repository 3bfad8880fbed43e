/*
 * Cash in/out screen: the presenter takes bank ID, type, amount and password as strings, and the
 * view adds nothing to the base.
 */
package com.obverex.dlexchange.contract;

public interface CashInOutContract {
    interface View extends BaseContract.BaseView<Presenter> {

    }

    interface Presenter extends BaseContract.BasePresenter {
        void cashInOut(String bankID, String type, String money, String password);
    }
}
