/*
 * Profile contract: getUserInfo takes no parameters, and the view receives either a UserModel or a
 * message through showToast.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.UserModel;

public interface UserInfoContract {
    interface View extends BaseContract.BaseView<Presenter>{
        void showUserInfo(UserModel userModel);
        @Override
        void showToast(String text);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getUserInfo();
    }
}
