/*
 * Declares the view and presenter pair for setting the fund password with SMS verification: the
 * presenter sends and checks codes and saves the password, and the view gets the phone to show
 * plus a callback for each outcome.
 */
package com.obverex.dlexchange.contract;

public interface SetFundPassWordContract {
    interface View extends BaseContract.BaseView<SetFundPassWordContract.Presenter>{
        //设置用户信息
        void setUserInfo(String phone);

        //设置资金密码失败
        void setFundPwdFailed();

        //设置资金密码成功
        void setFundPwdSuccess();

        //短信发送成功
        void smsSendSuccess();

        //短信验证成功
        void smsCheckOverOk();
    }

    interface Presenter extends BaseContract.BasePresenter{
        //设置资金密码
        void setFundPwd(String newPwd,String vPwd,String code);

        //发送短信验证码
        void sendSms(String phone);

        //对旧手机号码做短信验证码验证
        void CheckOverSMS(String phone,String code);
    }
}
