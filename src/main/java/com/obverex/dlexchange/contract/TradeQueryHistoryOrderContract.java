/*
 * Declares a list view and presenter pair adding no members beyond BaseListContract.
 */
package com.obverex.dlexchange.contract;

public interface TradeQueryHistoryOrderContract {
    interface View extends BaseListContract.BaseListView<TradeQueryHistoryOrderContract.Presenter> {
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
    }
}
