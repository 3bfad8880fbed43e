/*
 * Fetches one list of warehouse receipts filtered by status "3" each time the presenter starts,
 * and switches the list screen to its list or error state by the outcome. It builds on
 * BaseListPresenter and uses a single DepotApi client made in the constructor.
 */
package com.obverex.dlexchange.presenter;

import com.obverex.commonlibrary.network.http.DefaultObserver;
import com.obverex.commonlibrary.network.http.ErrorException;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.contract.BuyerSettleThirdLayerContract;
import com.obverex.dlexchange.model.DepotNumModel;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyerSettleThirdLayerPresenter extends BaseListPresenter<BuyerSettleThirdLayerContract.View>
        implements BuyerSettleThirdLayerContract.Presenter{

    private DepotApi mDepotApi;
    
    public BuyerSettleThirdLayerPresenter(BuyerSettleThirdLayerContract.View view) {
        super(view);
        mDepotApi = RetrofitClient.create(DepotApi.class);
    }

    @Override
    public void start() {
        // The parent's start runs first, then the request is sent, so the fetch repeats on every
        // start call.
        super.start();
        getWarehouseReceipt();
    }

    @Override
    public void getWarehouseReceipt() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("status","3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is passed as its toString() text rather than as the JSONObject, using the
        // String overload of buildRequestParams.
        getData(mDepotApi.findDepotNumByCondition(buildRequestParams(jsonObject.toString())), new DefaultObserver<List<DepotNumModel>>() {
            @Override
            public void onSuccess(List<DepotNumModel> depotNumModels) {
                // The list view is shown for any successful reply, including an empty list,
                // because there is no empty-state branch here.
                mView.showListView();
                mView.setWarehouseReceipt(depotNumModels);
            }

            @Override
            public void onError(ErrorException e) {
                // The default error handling runs first, then the screen switches to its error
                // view.
                super.onError(e);
                mView.showErrorView();
            }
        });
    }
}
