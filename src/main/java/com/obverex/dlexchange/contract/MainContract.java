/*
 * Pairs a Presenter and View around login state. getLoginState takes a response code and a request
 * code, and the View's isLogin carries the same two int codes alongside the boolean.
 */
package com.obverex.dlexchange.contract;

public interface MainContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getLoginState(int responseCode, int requestCode);

        void logout();

        void setLoginState(boolean isLogin);
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void isLogin(boolean isLogin, int responseCode, int requestCode);

        void logoutSucceed();
    }
}
