/*
 * Loads an unpaged list of DeliveryApplyModel rows from the dealer trade query API and switches
 * the list view between its list, empty and error states. queryDealerCoverChargeList,
 * onErrorReload and refreshList all go through one private request method. That method takes a
 * load type, which the observer keeps and uses to choose the view callbacks when the reply
 * arrives.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeQueryApi;
import com.obverex.dlexchange.contract.DealerCoverChargeQueryListContract;
import com.obverex.dlexchange.model.DeliveryApplyModel;

import java.util.List;

/**
 * 交易应用：经纪商：平仓查询：通道资金流水:
 */

public class DealerCoverChargeQueryListPresenter extends BaseListPresenter<DealerCoverChargeQueryListContract.View> implements DealerCoverChargeQueryListContract.Presenter{

    private DealerTradeQueryApi mDealerTradeQueryApi;
    public DealerCoverChargeQueryListPresenter(DealerCoverChargeQueryListContract.View view) {
        super(view);
        mDealerTradeQueryApi = RetrofitClient.create(DealerTradeQueryApi.class);
    }

    @Override
    public void queryDealerCoverChargeList() {
        queryDealerCoverChargeListRequest(FIRST_LOAD);
    }

    /**
     * loadType is FIRST_LOAD or REFRESH. The request itself carries no filter, so a first load and
     * a refresh send the same parameters and differ only in how the reply is shown.
     */
    private void queryDealerCoverChargeListRequest(int loadType) {
        getData(mDealerTradeQueryApi.queryBrokerCoverChargeList(buildRequestParams()),new DefaultObserver <List<DeliveryApplyModel>>(){

            @Override
            public void onSuccess(List<DeliveryApplyModel> deliveryApplyModelList) {
                // On a first load, an empty reply shows the empty view instead of the list. A
                // refresh skips that check and just ends the refresh state by passing 1 to
                // refreshSuccess. In both cases the rows then go to setDataList.
                if(loadType == FIRST_LOAD){
                    if(deliveryApplyModelList.size() > 0){
                        mView.showListView();
                    }else{
                        mView.showEmptyView();
                    }
                }else{
                    mView.refreshSuccess(1);
                }
                mView.setDataList(deliveryApplyModelList);
            }

            @Override
            public void onError(ErrorException e) {
                // super.onError runs DefaultObserver's default handling first. After that, a
                // failed first load shows the error view, from which onErrorReload starts a new
                // first load. A failed refresh only ends the refresh state and does not call
                // setDataList.
                super.onError(e);
                if(loadType == FIRST_LOAD){
                    mView.showErrorView();
                }else{
                    mView.refreshSuccess(1);
                }
            }
        });
    }

    @Override
    public void onErrorReload() {
        queryDealerCoverChargeListRequest(FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        queryDealerCoverChargeListRequest(REFRESH);
    }
}
