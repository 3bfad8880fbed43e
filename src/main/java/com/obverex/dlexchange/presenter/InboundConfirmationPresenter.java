/*
 * Submits a broker's inbound confirmation by serializing the model to JSON and posting it. On
 * success, dealWithResult gets the server string along with the success and failure messages, and
 * the screen then closes. Because the view is cast to Activity, it must be an Activity.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.contract.InboundConfirmationContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

/**
 * 入库确认逻辑层
 */
public class InboundConfirmationPresenter extends BasePresenter<InboundConfirmationContract.View> implements InboundConfirmationContract.Presenter {
    private final BrokerDepotApi mBrokerDepotApi;

    public InboundConfirmationPresenter(InboundConfirmationContract.View view) {
        super(view);
        mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);
    }

    @Override
    public void start() {

    }

    @Override
    public void brokerWarehousing(OuthouseRequestConfirmModel data) {
        getData(mBrokerDepotApi.brokerWarehousing(buildRequestParams(new Gson().toJson(data))), new DefaultObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // The screen finishes after any successful response, even when dealWithResult
                // reports a failed inbound.
                dealWithResult(s , getContext().getString(R.string.inbound_success), getContext().getString(R.string.inbound_failed));
                ((Activity)mView).finish();
            }
        });
    }
}
