/*
 * Loads the list of delayed outbound-storage applications from DealerTradeQueryApi and feeds it to
 * a list view. Every entry point calls one request method with a load type. The first load and the
 * error reload use FIRST_LOAD, which switches between the list, empty and error views.
 * Pull-to-refresh uses REFRESH, which only reports refreshSuccess(1). There is no paging, so each
 * reply is the whole list.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeQueryApi;
import com.obverex.dlexchange.contract.DelayOutStorageQueryListContract;
import com.obverex.dlexchange.model.OutboundNotificationModel;

import java.util.List;

/**
 * 延期出库申请列表
 */
public class DelayOutStorageQueryListPresenter extends BaseListPresenter<DelayOutStorageQueryListContract.View> implements DelayOutStorageQueryListContract.Presenter {
    private DealerTradeQueryApi mDealerTradeQueryApi;

    public DelayOutStorageQueryListPresenter(DelayOutStorageQueryListContract.View view) {
        super(view);
        mDealerTradeQueryApi = RetrofitClient.create(DealerTradeQueryApi.class);
    }

    @Override
    public void queryDelayOutStorageList() {
        queryDelayOutStorageListRequest(FIRST_LOAD);
    }

    private void queryDelayOutStorageListRequest(final int loadType){
        getData(mDealerTradeQueryApi.queryDelayOutStorageList(buildRequestParams()), new DefaultObserver<List<OutboundNotificationModel>>() {
            @Override
            public void onSuccess(List<OutboundNotificationModel> outboundNotificationModelList) {
                // On first load an empty list shows the empty view. A refresh never switches
                // views.
                if(loadType == FIRST_LOAD){
                    if(outboundNotificationModelList.size() > 0)
                        mView.showListView();
                    else
                        mView.showEmptyView();
                } else {
                    mView.refreshSuccess(1);
                }
                // Runs for both load types and passes the full result to the view.
                mView.setDataList(outboundNotificationModelList);
            }

            @Override
            public void onError(ErrorException e) {
                // After the observer's default error handling, a failed refresh makes the same
                // refreshSuccess(1) call as a successful one.
                super.onError(e);
                if(loadType == FIRST_LOAD)
                    mView.showErrorView();
                else
                    mView.refreshSuccess(1);
            }
        });
    }

    @Override
    public void onErrorReload() {
        queryDelayOutStorageListRequest(FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        queryDelayOutStorageListRequest(REFRESH);
    }
}
