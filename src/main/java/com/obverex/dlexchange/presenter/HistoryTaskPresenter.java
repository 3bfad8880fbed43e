/*
 * Fetches the franchisee's history tasks from DepotApi in one request and shows them in a list
 * view. getHistoryTask and onErrorReload run a FIRST_LOAD and refreshList runs a REFRESH. Both go
 * through getDataWithLoading to the same observer. Paging is off, because every success calls
 * noMore(true).
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.HistoryTaskContract;
import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

/**
 * 历史任务逻辑
 */
public class HistoryTaskPresenter extends BaseListPresenter<HistoryTaskContract.View> implements HistoryTaskContract.Presenter {

    private final DepotApi mDepotApi;

    public HistoryTaskPresenter(HistoryTaskContract.View view) {
        super(view);
        mDepotApi = RetrofitClient.create(DepotApi.class);
    }

    @Override
    public void start() {

    }

    @Override
    public void getHistoryTask() {
        getData(FIRST_LOAD);
    }

    private void getData(final int type){

        getDataWithLoading(mDepotApi.findByFranchiseeHistory(buildRequestParams()), new DefaultObserver<List<DepotNumModel>>() {
            @Override
            public void onSuccess(final List<DepotNumModel> depotNumModels) {
                if(type == FIRST_LOAD){
                    // Only a non-null empty list shows the empty view. A null list falls into the
                    // list branch and is passed to setData as is.
                    if(depotNumModels != null && depotNumModels.size() == 0)
                        mView.showEmptyView();
                    else{
                        mView.showListView();
                        mView.setData(depotNumModels);
                    }
                } else if(type == REFRESH){
                    // A refresh replaces the data without switching between the list, empty or
                    // error views.
                    mView.refreshSuccess(20);
                    mView.setData(depotNumModels);
                }
                mView.noMore(true);
            }

            @Override
            public void onError(ErrorException e) {
                // Any failure, on first load or on refresh, switches to the error view.
                super.onError(e);
                    mView.showErrorView();
            }
        });
    }

    @Override
    public void onErrorReload() {
        // The base class's reload handling runs before the new request is made.
        super.onErrorReload();
        getData(FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        super.refreshList();
        getData(REFRESH);
    }
}
