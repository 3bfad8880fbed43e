/*
 * Runs the history-order list screen. It shows the empty view on start and routes both refresh and
 * load-more into one request method, passing the inherited REFRESH or LOAD_MORE state.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.TradeApi;
import com.obverex.dlexchange.contract.TradeQueryHistoryOrderContract;

public class TradeQueryHistoryOrderPresenter extends BaseListPresenter<TradeQueryHistoryOrderContract.View> implements TradeQueryHistoryOrderContract.Presenter {

    private TradeApi mTradeApi = RetrofitClient.create(TradeApi.class);

    public TradeQueryHistoryOrderPresenter(TradeQueryHistoryOrderContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        mView.showEmptyView();
    }

    @Override
    public void refreshList() {
        getHistoryOrderListRequest(REFRESH);
    }

    @Override
    public void loadMoreList() {
        getHistoryOrderListRequest(LOAD_MORE);
    }

    private void getHistoryOrderListRequest(int loadState) {

    }
}
