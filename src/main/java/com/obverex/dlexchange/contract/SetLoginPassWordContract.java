/*
 * Declares the view and presenter pair for setting the login password with an email code: the
 * presenter sends the code and submits the new password, and the view gets success callbacks.
 */
package com.obverex.dlexchange.contract;

public interface SetLoginPassWordContract {
    interface View extends BaseContract.BaseView<Presenter>{
        //设置用户信息
        void setUserInfo(String email);

        //设置邮箱密码成功
        void resetLoginPwdSuccess();

        //邮箱发送验证码成功
        void emailCodeSendSuccess();
    }

    interface  Presenter extends BaseContract.BasePresenter{
        //重置邮箱密码
        void resetLoginPwd(String newPwd,String vPwd,String code);

        //发送邮箱验证码
        void sendEmailCode(String email);
    }
}
