/*
 * Declares the view and presenter pair for resetting the login password: the presenter takes the
 * new password, its repeat and a code, and the view gets a success callback.
 */
package com.obverex.dlexchange.contract;

public interface ResetLoginContract {
    interface View extends BaseContract.BaseView<ResetLoginContract.Presenter>{

        //重置邮箱密码
        void resetLoginPwdSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter{

        //邮箱忘记密码找回
        void resetLoginPwd(String newPwd,String vPwd,String code);
    }
}
