/*
 * Password change screen: the presenter takes old and confirmed passwords plus a verification
 * code, which it can also request. The view hears saveSuccess.
 */
package com.obverex.dlexchange.contract;

public interface ChangePasswordContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void saveSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void changePassword(String oldPassWord, String confirmPassWord, String verificationCode);

        void sendVerificaitonCode();

        /**
         * Redeclares the inherited start without changing its signature.
         */
        @Override
        void start();
    }
}
