/*
 * Retrofit call that submits identity details as a single params form field to the authentication
 * path of clientApplyService and returns a string map.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserInfoUploadApi {
    @FormUrlEncoded
    @POST("clientApplyService/authentication")
    Observable<CommonResult<Map<String, String>>> uploadBaseInfo(@Field("params") String params);
}
