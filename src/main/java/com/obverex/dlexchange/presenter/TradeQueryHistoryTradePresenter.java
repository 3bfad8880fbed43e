/*
 * Runs the history-trade list screen, showing only the empty view when started and adding nothing
 * else to BaseListPresenter.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.dlexchange.contract.TradeQueryHistoryTradeContract;

public class TradeQueryHistoryTradePresenter extends BaseListPresenter<TradeQueryHistoryTradeContract.View> implements TradeQueryHistoryTradeContract.Presenter {


    public TradeQueryHistoryTradePresenter(TradeQueryHistoryTradeContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        mView.showEmptyView();
    }
}
