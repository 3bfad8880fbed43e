/*
 * Looks up traders by the given text and shows the matching rows, each a map of string fields, or
 * the empty view when nothing comes back.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.SearchTraderContract;

import java.util.HashMap;
import java.util.List;

public class SearchTraderPresenter extends BaseListPresenter<SearchTraderContract.View> implements SearchTraderContract.Presenter {
    private DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);

    public SearchTraderPresenter(SearchTraderContract.View view) {
        super(view);
    }

    @Override
    public void searchTrader(String trader) {
        // The search text goes to buildRequestParams as is, not wrapped in JSON as the instrument
        // search does.
        getData(mDepotApi.searchTrader(buildRequestParams(trader)), new DefaultObserver<List<HashMap<String, String>>>() {
            @Override
            public void onSuccess(List<HashMap<String, String>> result) {
                // On a null or empty list setData is skipped, so earlier data is not replaced
                // before the empty view is shown.
                if (result != null && result.size() > 0) {
                    mView.setData(result);
                    mView.showListView();
                } else {
                    mView.showEmptyView();
                }
            }
        });
    }
}
