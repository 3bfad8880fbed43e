/*
 * Dealer trade screen contract: the presenter loads trades for a DealerTradeType and confirms an
 * inquiry using a price and a trade password.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.view.activity.DealerTradeManageActivity;

import java.util.List;

public interface DealerTradeManageContract {
    interface View extends BaseContract.BaseView<Presenter> {
        /**
         * The list is raw-typed, so the view has to cast each element itself.
         */
        void setTradeList(List models);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getTradeList(DealerTradeManageActivity.DealerTradeType tradeType);
        void quiryConfirm(String tradeId, String price,String tradePassword);
    }
}
