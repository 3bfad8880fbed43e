/*
 * Retrofit declarations for a trader's bank account and fund address book: look up the account,
 * and list, delete and create addresses. Each call is a form-encoded POST carrying a single field
 * named params and returns an RxJava Observable of CommonResult, so no request is sent until
 * something subscribes.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CurrencyAddressModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CurrencyCashValueApi {
    @FormUrlEncoded
    @POST("appGeneralService/findTraderBankAccount")
    Observable<CommonResult<Map<String, String>>> findTraderBankAccount(@Field("params") String params);

    /**
     * Only the address lookup is typed as a list of CurrencyAddressModel; the other three calls
     * come back as string-to-string maps.
     */
    @FormUrlEncoded
    @POST("appGeneralService/findTraderFundAddress")
    Observable<CommonResult<List<CurrencyAddressModel>>> findTraderFundAddress(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/deleteTraderFundAddress")
    Observable<CommonResult<Map<String, String>>> deleteTraderFundAddress(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/createAddress")
    Observable<CommonResult<Map<String, String>>> createAddress(@Field("params") String params);
}
