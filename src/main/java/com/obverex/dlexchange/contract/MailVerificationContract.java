/*
 * Mail verification contract: sendMail takes no arguments, and the view shows the address and
 * learns of success through a date string.
 */
package com.obverex.dlexchange.contract;

public interface MailVerificationContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void showEmail(String email);
        void sendEmailSucceed(String date);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void sendMail();
    }
}
