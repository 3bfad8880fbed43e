/*
 * Declares endpoints for the instrument list, 24-hour volume data, market data for a list of
 * instruments, and bidding posters. Each is a form-encoded POST with one params field whose reply
 * is wrapped in CommonResult. fuzzyQueryInstrument instead takes its address from the caller
 * through @Url and returns a paged list of InfinyInstrumentModel.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InstrumentModel;
import com.obverex.dlexchange.model.InstrumentOptionalModel;
import com.obverex.dlexchange.model.infiny.InfinyInstrumentModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 合约
 */

public interface InstrumentApi {
    @FormUrlEncoded
    @POST("tradeService/listInstrument")
    Observable<CommonResult<List<InstrumentModel>>> listInstrument(@Field("params") String params);

    /**
     * The reply maps string keys to lists of InstrumentOptionalModel, so several lists arrive in
     * one response, each stored under its own key.
     */
    @FormUrlEncoded
    @POST("pollingService/list24HVolume")
    Observable<CommonResult<Map<String, List<InstrumentOptionalModel>>>> getHotAndInstrumentOptional(@Field("params") String params);

    /**
     * Returns market data for the instruments named in params, using the same element type as the
     * lists in getHotAndInstrumentOptional.
     */
    @FormUrlEncoded
    @POST("marketDataService/listMarketDataByInstrumentIdList")
    Observable<CommonResult<List<InstrumentOptionalModel>>> getOptionalByInstrumentList(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/findBiddingPosters")
    Observable<CommonResult<List<BiddingPostersModel>>> findBiddingPosters(@Field("params") String params);

    // 模糊查找
    @FormUrlEncoded
    @POST
    Observable<CommonResult<PageResult<List<InfinyInstrumentModel>>>> fuzzyQueryInstrument(@Url String url,@Field("params") String params);
}
