/*
 * Contract for turning on SMS two-step verification: sendSMSCode sends a code to an area and
 * number, and openSMSVerify then submits that code together with the login password, with one
 * success callback on the view for each step.
 */
package com.obverex.dlexchange.contract;

public interface TwoStepVerifySendSMSCodeContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void sendSuccess();

        @Override
        void showToast(String msg);

        void openedSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter {
        void sendSMSCode(String mobileArea,String mobile);
        void openSMSVerify(String mobileArea,String mobile,String code,String loginPwd);
    }
}
