/*
 * Retrofit calls for withdrawal, each posting a single params form field: one looks up an address
 * by currency and address type and returns it as a plain string, and the other submits the
 * withdrawal and returns a string map.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CurrencyWithdrawalApi {
    @FormUrlEncoded
    @POST("appGeneralService/findByCurrencyAndAddressType")
    Observable<CommonResult<String>> queryPresentAddress(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/withdraw")
    Observable<CommonResult<Map<String, String>>> withdraw(@Field("params") String params);
}
