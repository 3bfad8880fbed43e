/*
 * Deposit screen contract: the presenter queries an address by currency and address type, and the
 * view receives it as a single string.
 */
package com.obverex.dlexchange.contract;

public interface CurrencyReChargeContract {

    interface View extends BaseContract.BaseView<Presenter> {
        @Override
        void showToast(String text);

        void getRechargeAddress(String address);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void queryRechargeAddress(String currency, String addressType);
    }
}
