/*
 * Loads the unpaged list of withdrawable orders and drives the list view's list, empty and error
 * states. queryRevokeOrderList, onErrorReload and refreshList all call one private request method.
 * The method sends no filter and differs only in its load type, which the observer uses to pick
 * the view callbacks.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeQueryApi;
import com.obverex.dlexchange.contract.DealerRevokeOrderQueryListContract;
import com.obverex.dlexchange.model.WithdrawalModel;

import java.util.List;

/**
 * 交易应用：经纪商：委托查询：撤销委托单:撤单
 */

public class DealerRevokeOrderQueryListPresenter extends BaseListPresenter<DealerRevokeOrderQueryListContract.View> implements DealerRevokeOrderQueryListContract.Presenter{

    private DealerTradeQueryApi mDealerTradeQueryApi;
    public DealerRevokeOrderQueryListPresenter(DealerRevokeOrderQueryListContract.View view) {
        super(view);
        mDealerTradeQueryApi = RetrofitClient.create(DealerTradeQueryApi.class);
    }

    @Override
    public void queryRevokeOrderList() {
        queryRevokeOrderListRequest(FIRST_LOAD);
    }

    /**
     * loadType is FIRST_LOAD or REFRESH. The request parameters are built with no arguments, so
     * every call asks for the same list.
     */
    private void queryRevokeOrderListRequest(int loadType) {
        getData(mDealerTradeQueryApi.queryRevokeOrderList(buildRequestParams()),new DefaultObserver <List<WithdrawalModel>>(){

            @Override
            public void onSuccess(List<WithdrawalModel> withdrawalModelList) {
                // A first load chooses the empty view for zero rows and the list view otherwise. A
                // refresh only ends the refresh state via refreshSuccess(1). The rows go to
                // setDataList in both cases.
                if(loadType == FIRST_LOAD){
                    if(withdrawalModelList.size() > 0){
                        mView.showListView();
                    }else{
                        mView.showEmptyView();
                    }
                }else{
                    mView.refreshSuccess(1);
                }
                mView.setDataList(withdrawalModelList);
            }

            @Override
            public void onError(ErrorException e) {
                // DefaultObserver's default handling runs first. Then a failed first load shows
                // the error view, while a failed refresh ends the refresh state and leaves the
                // current list in place.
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
        queryRevokeOrderListRequest(FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        queryRevokeOrderListRequest(REFRESH);
    }
}
