/*
 * Pairs a Presenter that sends a code for a user name and resets using a raw Map of parameters
 * with a View that has only resetSucceed.
 */
package com.obverex.dlexchange.contract;

import java.util.Map;

public interface ModifyPwdContract {

    interface Presenter extends BaseContract.BasePresenter {

        void sendCode(String username);
        void resetPwd(Map params);
    }

    interface View extends BaseContract.BaseView<ModifyPwdContract.Presenter> {

        void resetSucceed();
    }
}
