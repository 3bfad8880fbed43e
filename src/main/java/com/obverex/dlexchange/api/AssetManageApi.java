/*
 * Declares two Retrofit form POSTs to the polling service that fetch a trader's asset figures.
 * Both send one caller-built JSON string as the form field params and expect a list of
 * CapitalModel wrapped in CommonResult.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CapitalModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AssetManageApi {
    @FormUrlEncoded
    @POST("pollingService/getTraderAssetOverview")
    Observable<CommonResult<List<CapitalModel>>> queryOperTradingAccount(@Field("params") String json);

    @FormUrlEncoded
    @POST("pollingService/getTraderBalanceDetail")
    Observable<CommonResult<List<CapitalModel>>> queryTraderBalanceDetail(@Field("params") String json);
}
