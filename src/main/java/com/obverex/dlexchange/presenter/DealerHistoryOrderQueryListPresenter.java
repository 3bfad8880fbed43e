/*
 * Loads the historical order list for one order type and drives the list view's list, empty and
 * error states. queryOrderList stores the type and starts a first load. onErrorReload and
 * refreshList reuse the stored type, so queryOrderList has to run before them for the request to
 * carry a type. All three go through one private request method whose load type decides which view
 * callbacks fire.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeQueryApi;
import com.obverex.dlexchange.contract.DealerHistoryOrderQueryListContract;
import com.obverex.dlexchange.model.CommissionModel;

import java.util.List;

/**
 * 历史委托
 */

public class DealerHistoryOrderQueryListPresenter extends BaseListPresenter<DealerHistoryOrderQueryListContract.View> implements DealerHistoryOrderQueryListContract.Presenter {

    private DealerTradeQueryApi mDealerTradeQueryApi;
    /**
     * Remembered by queryOrderList so that reloads and refreshes repeat the same filter; it stays
     * null until queryOrderList has been called.
     */
    private String orderType;

    public DealerHistoryOrderQueryListPresenter(DealerHistoryOrderQueryListContract.View view) {
        super(view);
        mDealerTradeQueryApi = RetrofitClient.create(DealerTradeQueryApi.class);
    }

    @Override
    public void queryOrderList(String orderType) {
        this.orderType = orderType;
        getHistoryOrderListRequest(orderType, FIRST_LOAD);
    }

    /**
     * params is the order type passed to buildRequestParams. loadType is FIRST_LOAD or REFRESH and
     * is kept by the observer for the reply.
     */
    private void getHistoryOrderListRequest(String params, int loadType) {

        getData(mDealerTradeQueryApi.queryHistoryOrderList(buildRequestParams(params)), new DefaultObserver<List<CommissionModel>>() {

            @Override
            public void onSuccess(List<CommissionModel> commissionModelList) {
                // A first load picks the empty view for zero rows and the list view otherwise. A
                // refresh only ends the refresh state with refreshSuccess(1). The rows go to
                // setOrderList in both cases.
                if (loadType == FIRST_LOAD) {
                    if (commissionModelList.size() > 0) {
                        mView.showListView();
                    } else {
                        mView.showEmptyView();
                    }
                } else {
                    mView.refreshSuccess(1);
                }
                mView.setOrderList(commissionModelList);
            }

            @Override
            public void onError(ErrorException e) {
                // After DefaultObserver's default handling, a failed first load shows the error
                // view, while a failed refresh just ends the refresh state and leaves the shown
                // orders as they were.
                super.onError(e);
                if (loadType == FIRST_LOAD) {
                    mView.showErrorView();
                } else {
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    @Override
    public void onErrorReload() {
        getHistoryOrderListRequest(orderType, FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        getHistoryOrderListRequest(orderType, REFRESH);
    }
}
