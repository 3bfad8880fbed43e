/*
 * Declares three form-encoded POST calls under appGeneralService, each sending one "params"
 * string.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserSettingApi {

    @FormUrlEncoded
    @POST("appGeneralService/saveApply")
    Observable<CommonResult<Map<String, String>>> saveUserSetting(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/stopCheck")
    Observable<CommonResult<Map<String, String>>> stopCheck(@Field("params") String params);

    /**
     * Returns a bare string, while the two calls above return string maps.
     */
    @FormUrlEncoded
    @POST("appGeneralService/logout")
    Observable<CommonResult<String>> logout(@Field("params") String params);

}
