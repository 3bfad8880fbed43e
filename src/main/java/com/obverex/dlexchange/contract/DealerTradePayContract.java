/*
 * Payment screen: the presenter pays an order by id or delays payment, each with a password.
 */
package com.obverex.dlexchange.contract;

public interface DealerTradePayContract {
    interface View extends BaseContract.BaseView<Presenter> {


    }

    interface Presenter extends BaseContract.BasePresenter {
        void delayPay(String password);

        void pay(String id, String password);
    }
}
