/*
 * Declares three form-encoded POST endpoints under appGeneralService for login verification
 * settings: changing the state of the two login checks, fetching the user ID, and turning those
 * checks off.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MineApi {
    //修改登录谷歌、短信验证状态
    @FormUrlEncoded
    @POST("appGeneralService/resetGooleOrMessageCheck")
    Observable<CommonResult<String>> resetCheck(@Field("params") String params);
    // 获取userid
    @FormUrlEncoded
    @POST("appGeneralService/findByUserID")
    Observable<CommonResult<Map<String, String>>> getUserID(@Field("params")String params);
    // 禁用谷歌/短信验证
    @FormUrlEncoded
    @POST("appGeneralService/stopCheck")
    Observable<CommonResult<Map<String, String>>> stopCheck(@Field("params") String params);
}
