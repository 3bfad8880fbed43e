/*
 * Pairs a login Presenter and View. login takes a user name, a password and a UserType, and a
 * successful result reaches the View as a UserModel. showLastLoginInfo receives a name, a password
 * and a remember flag together.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.datarepository.UserType;
import com.obverex.dlexchange.model.UserModel;

public interface LoginContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getLastLoginName();

        void setLoginNameRemember(boolean rememberName);

        void getVerificationCode();

        void login(String userName, String password, UserType userType);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void showLastLoginInfo(String lastLoginName, String password, boolean rememberName);

        void loadVerificationCode(String code);

        void loginSuccess(UserModel user);
    }
}
