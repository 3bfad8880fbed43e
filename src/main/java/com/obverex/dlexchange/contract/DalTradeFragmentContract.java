/*
 * Trade fragment whose presenter is asked for the account, which the view receives as a FondModel.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.FondModel;

public interface DalTradeFragmentContract {
    interface View extends BaseContract.BaseView<Presenter> {

        void setAccount(FondModel accountModel);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getAccont();
    }
}
