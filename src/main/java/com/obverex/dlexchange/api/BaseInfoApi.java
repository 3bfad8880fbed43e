/*
 * Groups requests outside the usual fixed-path form POSTs. It has a GET with query parameters, a
 * download whose body is streamed rather than buffered in memory, and a form POST sent to whatever
 * full URL the caller passes.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface BaseInfoApi {

    /**
     * The absolute URL here replaces the Retrofit base URL for this call only, and each map entry
     * becomes a query parameter.
     */
    @GET("http://203.0.113.10:60007/hismin")
    Observable<CommonResult<String>> getProductList(@QueryMap Map<String, String> params);

    @GET
    @Headers("Cache-Control:no-cache")
    @Streaming
    Flowable<ResponseBody> downloadFile(@Url String url);

    @FormUrlEncoded
    @POST
    public Observable<CommonResult<String>> getWebKey(@Url String url, @Field("params") String json);

}
