/*
 * Declares a single form-encoded POST to appGeneralService/resetPassword that resets the login
 * password and returns a string map.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ResetLoginPwdApi {
    @FormUrlEncoded
    @POST("appGeneralService/resetPassword")
    Observable<CommonResult<Map<String, String>>> resetLoginPwd(@Field("params") String params);
}
