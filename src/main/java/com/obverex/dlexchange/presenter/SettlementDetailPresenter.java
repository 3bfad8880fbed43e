/*
 * Loads one settlement's details. getDetail serializes the given SettlementResponse with Gson,
 * requests the detail through getData, and hands the delivery-application and depot-quantity parts
 * to the view. The loading dialog opened before the request is closed on both success and error.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.SettlementDetailApi;
import com.obverex.dlexchange.contract.SettlementDetailContract;
import com.obverex.dlexchange.model.SettlementDetailModel;
import com.obverex.dlexchange.model.SettlementResponse;

public class SettlementDetailPresenter extends BasePresenter<SettlementDetailContract.View> implements SettlementDetailContract.Presenter {


    private SettlementDetailApi mApi = RetrofitClient.create(SettlementDetailApi.class);

    public SettlementDetailPresenter(SettlementDetailContract.View view) {
        super(view);
    }

    @Override
    public void getDetail(SettlementResponse data) {
        mView.showLoadingDialog();
        String ss = new Gson().toJson(data, SettlementResponse.class);
        getData(mApi.getDetail(buildRequestParams(ss)), new DefaultObserver<SettlementDetailModel>() {
            @Override
            public void onSuccess(SettlementDetailModel settlementDetailModel) {
                mView.dismissLoadingDialog();
                mView.setData(settlementDetailModel.deliveryApplyModel, settlementDetailModel.depotNumModel);
            }

            @Override
            public void onError(ErrorException e) {
                // Keeps the base observer's error handling before closing the dialog.
                super.onError(e);
                mView.dismissLoadingDialog();
            }
        });
    }


}
