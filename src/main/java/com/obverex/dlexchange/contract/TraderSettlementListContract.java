/*
 * Declares a list view and presenter pair with no members beyond BaseListContract.
 */
package com.obverex.dlexchange.contract;

public interface TraderSettlementListContract {
    interface View extends BaseListContract.BaseListView<TraderSettlementListContract.Presenter> {
    }

    interface Presenter extends BaseListContract.BaseListPresenter{
    }
}
