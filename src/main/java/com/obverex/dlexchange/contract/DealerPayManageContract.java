/*
 * Dealer payment screen contract: the presenter loads DalTradeModel items for a PayManageType
 * declared inside DealerPayManageActivity and performs a buyer payment on a single item, and the
 * view shows the list.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.view.activity.DealerPayManageActivity;

import java.util.List;

public interface DealerPayManageContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setPayList(List<DalTradeModel> tradeModels);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getPayList(DealerPayManageActivity.PayManageType payManageType);

        void buyerPay(DalTradeModel tradeModel);
    }
}
