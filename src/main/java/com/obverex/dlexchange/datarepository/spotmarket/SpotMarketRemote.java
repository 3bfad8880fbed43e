/*
 * Sends each spot-market call to SpotMarketApi, packing its arguments with the inherited
 * buildRequestParams as a JSONObject, as Gson JSON text, or with no body. The isCache flags are
 * accepted but not used here. Responses come back from the API already typed, so no parsing
 * happens in this class.
 */
package com.obverex.dlexchange.datarepository.spotmarket;

import com.google.gson.Gson;
import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.SpotMarketApi;
import com.obverex.dlexchange.model.InquiryRecordModel;
import com.obverex.dlexchange.model.SpotGoodsModel;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SpotMarketRemote extends Remote implements SpotMarketDataSource {

    private final SpotMarketApi spotMarketApi;

    public SpotMarketRemote() {
        spotMarketApi = RetrofitClient.create(SpotMarketApi.class);
    }

    @Override
    public Observable<CommonResult<List<String>>> getSpotMarketNames(boolean isCache) {
        return spotMarketApi.getSpotMarketNames(buildRequestParams());
    }

    @Override
    public Observable<CommonResult<List<SpotGoodsModel>>> getSpotInstrument(String productId, String instrumentId, String days, String address, boolean isCache) {
        JSONObject jsonObject = new JSONObject();
        try {
            // source is sent as an empty string on every call.
            jsonObject.put("source", "");
            jsonObject.put("productId", productId);
            jsonObject.put("instrumentId", instrumentId);
            jsonObject.put("days", days);
            // Only an exactly empty address is skipped. A null address still reaches put, and
            // org.json's put removes the key for a null value.
            if (!"".equals(address)) {
                jsonObject.put("address", address);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spotMarketApi.getSpotInstrument(buildRequestParams(jsonObject));
    }

    @Override
    public Observable<CommonResult<String>> buyerInquiry(InquiryRecordModel inquiryRecordModel) {
        // Gson serializes the whole InquiryRecordModel field by field, so renaming a field changes
        // the JSON key the server receives.
        return spotMarketApi.buyerInquiry(buildRequestParams(new Gson().toJson(inquiryRecordModel)));
    }

    @Override
    public Observable<CommonResult<String>> transactionBuy(String postersID, double price, String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("postersID", postersID);
            // A NaN or infinite price makes put throw. The exception is only logged and the
            // request is still sent, without price or type.
            jsonObject.put("price", price);
            jsonObject.put("type", type);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return spotMarketApi.transactionBuy(buildRequestParams(jsonObject));
    }

    @Override
    public Observable<CommonResult<List<SpotGoodsModel>>> getProductList(boolean isCache) {
        return spotMarketApi.getSpotMarketList(buildRequestParams());
    }
}
