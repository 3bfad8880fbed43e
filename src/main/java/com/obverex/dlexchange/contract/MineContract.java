/*
 * Pairs a Presenter and View for an account page. The Presenter loads user and capital info, stops
 * a check by type, and resets a check with two codes. The View gets success callbacks, a failure
 * carrying two booleans, and a login state.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.UserModel;

public interface MineContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getUserInfo(boolean isAutoLogin);

        void refreshInfo();

        void stopCheck(String checkType);

        void resetGoogleOrMessageCheck(String googleCheckCode, String messageCheckCode);

        void getUserCapitalInfo();
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void showTip(UserModel userModel);

        void getUserCapitalPwdStateSuccess(String msg);

        void stopCheckSuccess();

        void resetCheckSuccess();

        void stopCheckFailed(boolean googleCheck, boolean messageCheck);

        /**
         * Takes a boxed Boolean rather than a primitive, so null is a possible value.
         */
        void setLoginState(Boolean isLogin);

        /**
         * Redeclared from the base View with the same signature.
         */
        @Override
        void showToast(String msg);
    }
}
