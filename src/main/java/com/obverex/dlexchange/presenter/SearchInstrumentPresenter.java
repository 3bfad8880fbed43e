/*
 * Runs a fuzzy search over houses by name and switches the view between its list and empty states
 * based on the result. searchInstrument stores the query in a field that the request method then
 * reads, and start() shows the empty view before searching with an empty string.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.SearchInstrumentContract;
import com.obverex.dlexchange.model.HouseModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchInstrumentPresenter extends BaseListPresenter<SearchInstrumentContract.View> implements SearchInstrumentContract.Presenter {
    /**
     * Last query text; fuzzyQueryInstrumentRequest reads it from here instead of taking a
     * parameter.
     */
    private String fuzzyQueryValue = "";

    private DepotApi mDepotApi = RetrofitClient.create(DepotApi.class);

    public SearchInstrumentPresenter(SearchInstrumentContract.View view) {
        super(view);
    }

    @Override
    public void start() {
        mView.showEmptyView();
        searchInstrument("");
    }

    @Override
    public void searchInstrument(String fuzzyQueryValue) {
        this.fuzzyQueryValue = fuzzyQueryValue;

        fuzzyQueryInstrumentRequest();
    }

    /**
     * 模糊查询品种代码
     */
    private void fuzzyQueryInstrumentRequest() {
//        获取模糊查询品种数据
        Map<String, String> params = new HashMap<>();
        // The query is sent as a JSON object {"houseName": value}, serialized with Gson and then
        // passed through buildRequestParams.
        params.put("houseName", fuzzyQueryValue);
        getDataWithLoading(mDepotApi.findByHouse(buildRequestParams(new Gson().toJson(params))), new DefaultObserver<List<HouseModel>>() {
            @Override
            public void onSuccess(List<HouseModel> houseModels) {
                // On a null or empty result setData is skipped and the empty view is shown, so
                // earlier data is not replaced.
                if (houseModels != null && houseModels.size() > 0) {
                    mView.setData(houseModels);
                    mView.showListView();
                } else {
                    mView.showEmptyView();
                }
            }
        });
    }
}
