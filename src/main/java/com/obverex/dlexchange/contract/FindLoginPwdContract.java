/*
 * Password reset by email: the presenter sends an email code, then resets with that code and a
 * password typed twice.
 */
package com.obverex.dlexchange.contract;

public interface FindLoginPwdContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void emailCodeSendSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void sendEmailCode(String email);

        void resetLoginPwd(String email, String emailCode, String pwd, String pwdComfire);
    }
}
