/*
 * Declares two chart-data endpoints: a GET driven by query parameters and a form-encoded POST
 * whose rows arrive as string maps.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface InfinyKLineApi {

    @GET("http://203.0.113.10:60007/hismin")
    Observable<CommonResult<String>> getKLineData(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("baseDataService/hismin")
    Observable<CommonResult<List<Map<String, String>>>> getTimeData(@Field("params") String params);
}
