/*
 * Fetches one warehouse receipt's details by its origin voucher ID and passes them to the view.
 * getDepotNumDetails wraps the ID in a one-entry map serialised with Gson. It sends the map
 * through findByDepotNumDetails with a loading indicator and hands the returned model to
 * setReceiptRegEn. start does nothing.
 */
package com.obverex.dlexchange.presenter;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.BrokerInquiryApi;
import com.obverex.dlexchange.contract.ReceiptRegEnContract;
import com.obverex.dlexchange.model.DepotNumModel;

import java.util.HashMap;
import java.util.Map;

public class ReceiptRegisterEntrustPresenter extends BasePresenter<ReceiptRegEnContract.View> implements ReceiptRegEnContract.Presenter {

    private final BrokerInquiryApi mBrokerInquiryApi = RetrofitClient.create(BrokerInquiryApi.class);


    public ReceiptRegisterEntrustPresenter(ReceiptRegEnContract.View view) {
        super(view);
    }

    @Override
    public void start() {

    }

    @Override
    public void getDepotNumDetails(String id) {
        Map<String, String> map = new HashMap<>();
        // The ID is sent as the JSON object {"originVoucherID": id}.
        map.put("originVoucherID", id);
        getDataWithLoading(mBrokerInquiryApi.findByDepotNumDetails(buildRequestParams(new Gson().toJson(map))),
                new DefaultObserver<DepotNumModel>() {
                    @Override
                    public void onSuccess(DepotNumModel depotNumModel) {
                        // 获取到仓单信息
                        mView.setReceiptRegEn(depotNumModel);
                    }

                    // This empty override replaces DefaultObserver's own error handling without
                    // calling super, so no view method is called here when the lookup fails.
                    @Override
                    public void onError(ErrorException e) {

                    }
                });


    }
}
