/*
 * Declares endpoints for instrument lists, fuzzy search and per-instrument market data. Each is a
 * form-encoded POST with one params field whose reply is wrapped in CommonResult. Two methods take
 * a @Url argument, so the caller supplies the address on each call instead of a fixed path. The
 * search and by-exchange calls wrap their lists in PageResult, while the other list calls return
 * plain lists.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentOptionalModel;
import com.obverex.dlexchange.model.infiny.InfinyMainInstrumentModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface InfinyInstrumentApi {

    /**
     * Returns the whole instrument list as a plain List. The fuzzy and by-exchange queries wrap
     * the same model in PageResult instead.
     */
    @FormUrlEncoded
    @POST("qdFrontTradeService/qryInstrument")
    Observable<CommonResult<List<InfinyInstrumentModel>>> findInstrumentList(@Field("params") String params);

    /**
     * Uses a different element type, InfinyMainInstrumentModel, from the other instrument list
     * calls in this interface, so its results cannot be mixed with theirs without conversion.
     */
    @FormUrlEncoded
    @POST("qdFrontTradeService/csvInstrumentList")
    Observable<CommonResult<List<InfinyMainInstrumentModel>>> getMainInstrumentList(@Field("params") String params);

    // 获取交易列表市场行情
    @FormUrlEncoded
    @POST
    Observable<CommonResult<List<InfinyInstrumentOptionalModel>>> getOptionalByInstrumentList(@Url String url,
                                                                                              @Field("params") String params);

    // 根据交易所获取合约列表
    @FormUrlEncoded
    @POST
    Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> getInstrumentListByExchangeId(@Url String url,
                                                                                                    @Field("params") String params);

    // 模糊查找
    @FormUrlEncoded
    @POST("qdFrontTradeService/fuzzyQueryInstrument")
    Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> fuzzyQueryInstrument(@Field("params") String params);

    /**
     * 根据合约获取一个交易对的24小时行情
     */
    @FormUrlEncoded
    @POST("qdFrontMarketDataService/getMarketDataByInstrumentId")
    Observable<CommonResult<InfinyInstrumentOptionalModel>> getMarketDataByInstrumentId(@Field("params") String params);
}
