/*
 * Sends a broker's outbound confirmation as a JSON-serialized model. When the request succeeds, it
 * passes the response to dealWithResult and closes the screen.
 */
package com.obverex.dlexchange.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.R;
import com.obverex.dlexchange.api.BrokerDepotApi;
import com.obverex.dlexchange.contract.OutboundConfirmationContract;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

public class OutboundConfirmationPresenter extends BasePresenter<OutboundConfirmationContract.View>
        implements OutboundConfirmationContract.Presenter {

    private  final BrokerDepotApi mBrokerDepotApi = RetrofitClient.create(BrokerDepotApi.class);

    public OutboundConfirmationPresenter(OutboundConfirmationContract.View view) {
        super(view);
    }

    /**
     * Does nothing here; the request only runs when the view calls brokerConfirmation.
     */
    @Override
    public void start() {
    }

    @Override
    public void brokerConfirmation(OuthouseRequestConfirmModel ouOuthouseRequestConfirmModel) {
        getData(mBrokerDepotApi.brokerConfirmation(buildRequestParams(new Gson().toJson(ouOuthouseRequestConfirmModel))),
                new DefaultObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // The raw response string goes to dealWithResult together with both the
                        // success and the failure resource strings.
                        dealWithResult(s,
                                getContext().getString(R.string.outbound_success),
                                getContext().getString(R.string.outbound_failed));

                        // Every successful response finishes the screen, and the cast requires the
                        // view to be an Activity; errors fall to the default observer handling,
                        // and the screen stays open.
                        Activity view = (Activity) mView;
                        view.finish();
                    }
                });

    }

}
