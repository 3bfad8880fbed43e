/*
 * Loads the unpaged list of outbound-warehouse receipt records for one receipt type and drives the
 * list view's list, empty and error states. queryOutStorageReceiptList stores the type and starts
 * a first load. onErrorReload and refreshList reuse the stored type, so they depend on that call
 * having run first. All three go through one private request method whose load type, kept by the
 * observer, picks the view callbacks.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DealerTradeQueryApi;
import com.obverex.dlexchange.contract.DealerOutStorageReceiptQueryListContract;
import com.obverex.dlexchange.model.SettlementResponse;

import java.util.List;

/**
 * 交易应用：经纪商：出库提货查询：出库单签收
 */

public class DealerOutStorageReceiptQueryListPresenter extends BaseListPresenter<DealerOutStorageReceiptQueryListContract.View> implements DealerOutStorageReceiptQueryListContract.Presenter {

    /**
     * Receipt type saved by queryOutStorageReceiptList for later reloads and refreshes; it is null
     * before that call.
     */
    private String outStorageReceiptType;
    private DealerTradeQueryApi mDealerTradeQueryApi;
    public DealerOutStorageReceiptQueryListPresenter(DealerOutStorageReceiptQueryListContract.View view) {
        super(view);
        mDealerTradeQueryApi = RetrofitClient.create(DealerTradeQueryApi.class);
    }

    @Override
    public void queryOutStorageReceiptList(String outStorageReceiptType) {
        this.outStorageReceiptType = outStorageReceiptType;
        queryOutStorageReceiptRequest(outStorageReceiptType, FIRST_LOAD);
    }

    /**
     * Builds the request from the receipt type alone. loadType is FIRST_LOAD or REFRESH and only
     * affects how the reply is shown.
     */
    private void queryOutStorageReceiptRequest(String outStorageReceiptType, int loadType) {
        getData(mDealerTradeQueryApi.queryOutStorageReceiptList(buildRequestParams(outStorageReceiptType)),new DefaultObserver <List<SettlementResponse>>(){

            @Override
            public void onSuccess(List<SettlementResponse> settlementList) {
                // On a first load, zero rows give the empty view and any rows give the list view.
                // A refresh just ends with refreshSuccess(1). The rows go to setDataList either
                // way.
                if(loadType == FIRST_LOAD){
                    if(settlementList.size() > 0){
                        mView.showListView();
                    }else{
                        mView.showEmptyView();
                    }
                }else{
                    mView.refreshSuccess(1);
                }
                mView.setDataList(settlementList);
            }

            @Override
            public void onError(ErrorException e) {
                // After DefaultObserver's default handling, a failed first load shows the error
                // view, which onErrorReload retries. A failed refresh only ends the refresh state.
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
        queryOutStorageReceiptRequest(outStorageReceiptType, FIRST_LOAD);
    }

    @Override
    public void refreshList() {
        queryOutStorageReceiptRequest(outStorageReceiptType, REFRESH);
    }
}
