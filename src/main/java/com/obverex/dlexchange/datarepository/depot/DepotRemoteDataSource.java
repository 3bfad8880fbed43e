/*
 * Turns each depot operation into a call on a Retrofit-generated DepotApi, with the arguments
 * packed by buildRequestParams inherited from Remote. Model arguments are serialized to JSON with
 * Gson, a status is wrapped in a JSONObject or passed as a raw string, and the Observable from the
 * API is returned unchanged. Nothing is subscribed here, so the caller chooses threading and when
 * the request actually runs.
 */
package com.obverex.dlexchange.datarepository.depot;

import com.google.gson.Gson;
import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.DepotApi;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.DepotNumModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DepotRemoteDataSource extends Remote implements DepotDataSource {

    private DepotApi mDepotApi;

    public DepotRemoteDataSource() {
        // The proxy is built once per instance, and every method in this class shares it.
        mDepotApi = RetrofitClient.create(DepotApi.class);
    }

    @Override
    public Observable<CommonResult<List<DepotNumModel>>> findDepotNumByCondition(String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If put throws, the exception is only printed and the request is still sent with the
            // object as it then stands.
            jsonObject.put("status", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mDepotApi.findDepotNumByCondition(buildRequestParams(jsonObject));
    }

    @Override
    public Observable<CommonResult<DepotNumModel>> saveReceipt(DepotNumModel depotNumModel) {
        // Gson serializes the whole model; by Gson's default settings, null fields are left out of
        // the JSON.
        String json = new Gson().toJson(depotNumModel);
        return mDepotApi.saveReceipt(buildRequestParams(json));
    }

    @Override
    public Observable<CommonResult<DepotNumModel>> unregisterReceipt(DepotNumModel depotNumModel) {
        String originVoucherId = depotNumModel.getOriginVoucherID();
        // The status is fixed here, and only the origin voucher ID is taken from the model, so no
        // other field of depotNumModel reaches the server.
        String status = "7";
        return mDepotApi.unregisterReceipt(buildRequestParams(originVoucherId, status));
    }

    @Override
    public Observable<CommonResult<List<DepotNumModel>>> getUnregistedReceipt() {
        return mDepotApi.getUnregistedReceipt(buildRequestParams());
    }

    @Override
    public Observable<CommonResult<List<DepotNumModel>>> brokerQueryReceipt(String status) {
        // Unlike findDepotNumByCondition, the status goes to buildRequestParams as a plain string,
        // not inside a JSONObject.
        return mDepotApi.brokerQueryReceipt(buildRequestParams(status));
    }

    @Override
    public Observable<CommonResult<DepotNumModel>> saveOriginReceipt(DepotNumModel depotNumModel) {
        String json = new Gson().toJson(depotNumModel);
        return mDepotApi.saveOriginReceipt(buildRequestParams(json));
    }

    @Override
    public Observable<CommonResult<Boolean>> commissionSell(BiddingPostersModel biddingPostersModel) {
        // Same pattern as saveReceipt, but the body is a bidding poster and the result is a
        // Boolean.
        String json = new Gson().toJson(biddingPostersModel);
        return mDepotApi.commissionSell(buildRequestParams(json));
    }

    @Override
    public Observable<CommonResult<String>> sendSms() {

        return mDepotApi.sendSms(buildRequestParams());
    }
}
