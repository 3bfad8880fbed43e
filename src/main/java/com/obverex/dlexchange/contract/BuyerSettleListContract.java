/*
 * Pairs a buyer settlement view, fed an untyped outbound list, with a presenter that loads that
 * list per BuyerSettleFragment.SettlementType and acts on single items by id.
 */
package com.obverex.dlexchange.contract;

import com.obverex.dlexchange.view.fragment.BuyerSettleFragment;

import java.util.List;

public interface BuyerSettleListContract {
    interface View extends BaseContract.BaseView<Presenter> {
        void setOutBoundList(List outBoundList);
    }

    interface Presenter extends BaseContract.BasePresenter {
        void getOutBoundList(BuyerSettleFragment.SettlementType type);

        void buyerConfirmation(String id);

        void confirmReviceInvoice(String id);

        void resetPassword(String id, String old);

        void buyerWarehousing(String id);
    }
}
