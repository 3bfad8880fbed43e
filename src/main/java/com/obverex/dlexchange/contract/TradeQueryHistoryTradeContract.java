/*
 * Declares a list view and presenter pair adding no members beyond BaseListContract.
 */
package com.obverex.dlexchange.contract;

public interface TradeQueryHistoryTradeContract {
    interface View extends BaseListContract.BaseListView<TradeQueryHistoryTradeContract.Presenter> {
    }

    interface Presenter extends BaseListContract.BaseListPresenter {
    }
}
