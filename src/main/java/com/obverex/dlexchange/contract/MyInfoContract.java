/*
 * Pairs a Presenter with two argument-free requests and a View whose only added method takes a
 * ClientApplyModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.ClientApplyModel;

public interface MyInfoContract {
    interface Presenter extends BaseContract.BasePresenter {
        void getInformation();
        void getAccountPassword();
    }

    interface View extends BaseContract.BaseView<Presenter> {
        void updateUserInformation(ClientApplyModel clientApplyModel);
    }
}
