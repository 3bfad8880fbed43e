/*
 * Declares candlestick endpoints, one for each interval from one minute to one month. Each is a
 * form-encoded POST under kLineService that sends a params field and returns a CommonResult list
 * of KLineModel. The interval is carried by the path, not by params, so callers choose the method
 * that matches the interval they want. Two further GET methods take a whole address through @Url
 * and return rows as string maps instead of KLineModel.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.KLineModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * description: k线api
 */

public interface KLineApi {
    // k线 分钟k线
    @FormUrlEncoded
    @POST("kLineService/listOneMinKline")
    Observable<CommonResult<List<KLineModel>>> getOneMinKLineData(@Field("params") String params);
    // k线 15分钟k线
    @FormUrlEncoded
    @POST("kLineService/listFifteenMinKline")
    Observable<CommonResult<List<KLineModel>>> getFifteenMinKLineData(@Field("params") String params);
    // k线 半小时k线
    @FormUrlEncoded
    @POST("kLineService/listThirtyMinKline")
    Observable<CommonResult<List<KLineModel>>> getThirtyMinKLineData(@Field("params") String params);
    // k线 小时k线
    @FormUrlEncoded
    @POST("kLineService/listOneHourKline")
    Observable<CommonResult<List<KLineModel>>> getOneHourKLineData(@Field("params") String params);
    // k线 2小时k线
    @FormUrlEncoded
    @POST("kLineService/listTwoHoursKline")
    Observable<CommonResult<List<KLineModel>>> getTwoHoursKLineData(@Field("params") String params);

    /**
     * Four-hour interval. It has the same request and reply shape as the other kLineService calls;
     * only the path differs.
     */
    @FormUrlEncoded
    @POST("kLineService/listFourHoursKline")
    Observable<CommonResult<List<KLineModel>>> getFourHoursKLineData(@Field("params") String params);
    // k线 1天
    @FormUrlEncoded
    @POST("kLineService/listOneDayKline")
    Observable<CommonResult<List<KLineModel>>> getOneDayKLineData(@Field("params") String params);
    // k线 3天
    @FormUrlEncoded
    @POST("kLineService/listThreeDaysKline")
    Observable<CommonResult<List<KLineModel>>> getThreeDaysKLineData(@Field("params") String params);
    // k线 1星期
    @FormUrlEncoded
    @POST("kLineService/listOneWeekKline")
    Observable<CommonResult<List<KLineModel>>> getOneWeekKLineData(@Field("params") String params);
    // k线 1月
    @FormUrlEncoded
    @POST("kLineService/listOneMonthKline")
    Observable<CommonResult<List<KLineModel>>> getOneMonthKLineData(@Field("params") String params);


    @GET
    Observable<CommonResult<List<Map<String, String>>>> getOneMin(@Url String url);

    /**
     * Same shape as getOneMin: the caller supplies the address for both, so only the method name
     * tells them apart.
     */
    @GET
    Observable<CommonResult<List<Map<String, String>>>> getOneDay(@Url String url);
}
