/*
 * Retrofit calls that begin and finish a Google verification check, each posting a single params
 * form field.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GoogleVerificationApi {
    @FormUrlEncoded
    @POST("appGeneralService/gooleCheckBegin")
    Observable<CommonResult<Map<String, String>>> googleCheckBegin(@Field("params") String params);

    /**
     * Finishing posts under the anonymousWebGeneralService prefix rather than appGeneralService,
     * and its result map holds Object values, not strings.
     */
    @FormUrlEncoded
    @POST("anonymousWebGeneralService/gooleCheckOver")
    Observable<CommonResult<Map<String, Object>>> googleCheckOver(@Field("params") String params);
}
