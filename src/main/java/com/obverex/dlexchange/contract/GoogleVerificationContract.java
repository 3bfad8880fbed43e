/*
 * Google verification contract: startGoogleCheck passes the view a secret and a QR code,
 * finishGoogleCheck submits the entered code, and resetting reports through its own success
 * callback.
 */
package com.obverex.dlexchange.contract;

public interface GoogleVerificationContract {
    interface View extends BaseContract.BaseView<Presenter> {
        @Override
        void showToast(String text);

        void  googleCheckBeginSuccess(String googleCheckSecret, String googleCheckQRCode);

        void googleCheckSuccess();

        void googleResetSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void finishGoogleCheck(String code);

        void startGoogleCheck();

        void resetGoogleCheck();
    }
}
