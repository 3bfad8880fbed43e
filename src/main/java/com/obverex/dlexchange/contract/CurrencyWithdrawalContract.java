/*
 * Withdrawal screen contract: the presenter looks up an address and submits a withdrawal with an
 * amount, trade password, status and Google code, and the view is given the address or told the
 * withdrawal succeeded.
 */
package com.obverex.dlexchange.contract;

public interface CurrencyWithdrawalContract {

    interface View extends BaseContract.BaseView<Presenter> {
        @Override
        void showToast(String tips);

        /**
         * The view, not the presenter, supplies the currency that is in use.
         */
        String getCurrency();

        void getPresentAddress(String address);

        void withdrawSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void queryPresentAddress(String currencyType, String addressType);

        void submitWithdrawInfo(String currencyType, String money, String tradePsw, String status, String googleAuth);
    }
}
