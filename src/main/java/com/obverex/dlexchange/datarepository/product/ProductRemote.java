/*
 * Fetches an exchange's product list over HTTP and turns the JSON text the server returns into
 * ProductModel objects, each with its list of trading time windows. The request goes through
 * BaseInfoApi. Its flatMap step then does one of two things: it forwards a server error as a
 * failed typed result, or it parses the data string and emits one successful result.
 * ProductRepository serves single-product lookups from the lists loaded here.
 */
package com.obverex.dlexchange.datarepository.product;

import com.obverex.commonlibrary.app.Remote;
import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.RetrofitClient;
import com.obverex.dlexchange.api.BaseInfoApi;
import com.obverex.dlexchange.model.ProductModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductRemote extends Remote implements ProductDataSource {
    /**
     * Created once per instance from RetrofitClient, and every list request below goes through it.
     */
    private BaseInfoApi mBaseInfoApi = RetrofitClient.create(BaseInfoApi.class);

    @Override
    public Observable<CommonResult<ProductModel>> getProduct(String exchangeId, String productId) {
        return null;
    }

    @Override
    public Observable<CommonResult<List<ProductModel>>> getProductListByExchangeId(String exchangeId) {
        // The datatype and secretkey entries are sent as fixed strings on every call, and only
        // exchangeid varies with the argument.
        Map<String, String> params = new HashMap<>();
        params.put("datatype", "999");
        params.put("exchangeid", exchangeId);
        params.put("secretkey", "1");
        // flatMap turns each raw response into exactly one typed emission or an error, so a
        // subscriber sees one outcome per request.
        return mBaseInfoApi.getProductList(params).flatMap(new Function<CommonResult<String>, ObservableSource<CommonResult<List<ProductModel>>>>() {
            @Override
            public ObservableSource<CommonResult<List<ProductModel>>> apply(CommonResult<String> stringCommonResult) throws Exception {
                // A failure result passes on with the server's code and message and no list, so it
                // reaches the caller as a failure and the repository keeps no list to serve later.
                if (stringCommonResult.getErrorCode() != 0) {
                    return Observable.just(new CommonResult<List<ProductModel>>(stringCommonResult.getErrorCode(), stringCommonResult.getErrorMsg()));
                }
                // The loop stops at the first malformed entry and the JSON error is passed
                // downstream instead of a partial list.
                ArrayList<ProductModel> productModels = new ArrayList();
                try {
                    // The data field must hold a JSON array of product objects; a string that is
                    // not a JSON array raises JSONException here.
                    JSONArray jsonArray = new JSONArray(stringCommonResult.getData());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ProductModel productModel = new ProductModel();
                        // Keys are read with their exact server spelling, Exchangid included.
                        // getString and getInt throw when a key is missing, and getInt also throws
                        // when the value cannot be read as a number.
                        productModel.productId = jsonObject.getString("Productid");
                        productModel.exchangId = jsonObject.getString("Exchangid");
                        productModel.dayType = jsonObject.getInt("DayType");
                        productModel.volume = jsonObject.getInt("Volume");
                        // Each element of the Time array becomes one ProductModel.Time holding its
                        // Starttime and Endtime strings, kept in server order.
                        JSONArray jsonArray1 = jsonObject.getJSONArray("Time");
                        ArrayList<ProductModel.Time> times = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.length(); j++) {
                            ProductModel.Time time = new ProductModel.Time();
                            JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                            time.startTime = jsonObject1.getString("Starttime");
                            time.endtime = jsonObject1.getString("Endtime");
                            times.add(time);
                        }
                        productModel.timeList = times;
                        productModels.add(productModel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // printStackTrace only logs the error. The rethrow is what makes RxJava end
                    // the stream through onError.
                    throw e;
                }

                // Only a successful result reaches here, so it is built with code 0.
                final CommonResult<List<ProductModel>> commonResult = new CommonResult<>(0);
                commonResult.setData(productModels);

                // Emits the prebuilt result once and completes, which for a single value behaves
                // like Observable.just.
                return Observable.create(new ObservableOnSubscribe<CommonResult<List<ProductModel>>>() {
                    @Override
                    public void subscribe(ObservableEmitter<CommonResult<List<ProductModel>>> e) throws Exception {
                        e.onNext(commonResult);
                        e.onComplete();
                    }
                });
            }
        });
    }
}
