/*
 * Declares form-encoded POST calls under the appGeneralService, buyerInquiryService and
 * cashQuoteManagementService paths. Each call carries its whole request as one "params" string and
 * returns an Observable of CommonResult.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.SpotGoodsModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SpotMarketApi {

    /**
     * Decodes into the same SpotGoodsModel list as getSpotMarketList, though the two calls post to
     * different endpoints.
     */
    @FormUrlEncoded
    @POST("appGeneralService/findCashQuoteMarketByCondition")
    Observable<CommonResult<List<SpotGoodsModel>>> getSpotInstrument(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/transactionBuy")
    Observable<CommonResult<String>> transactionBuy(@Field("params") String params);

    /**
     * The payload is a list of string maps, so callers read its fields by key rather than through
     * a model.
     */
    @FormUrlEncoded
    @POST("appGeneralService/findByBiddingResponse")
    Observable<CommonResult<List<Map<String, String>>>> findByBiddingResponse(@Field("params") String params);

    @FormUrlEncoded
    @POST("buyerInquiryService/buyerInquiry")
    Observable<CommonResult<String>> buyerInquiry(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/allCashQuoteMarketProductNames")
    Observable<CommonResult<List<String>>> getSpotMarketNames(@Field("params") String params);

    @FormUrlEncoded
    @POST("cashQuoteManagementService/getProductList")
    Observable<CommonResult<List<SpotGoodsModel>>> getSpotMarketList(@Field("params") String params);



}
