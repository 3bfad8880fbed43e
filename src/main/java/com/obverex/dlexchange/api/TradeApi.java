/*
 * Declares form-encoded POST calls under the webGeneralService, tradeService,
 * instrumentTradParamService, orderQueryService and pollingService paths. Each call sends one
 * "params" string and returns an Observable of CommonResult. The paged queries wrap their lists in
 * PageResult, the pollingService calls return bare lists, and the three tradeService order calls
 * return string maps.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.ExchangeRateModel;
import com.obverex.dlexchange.model.MBLMarketModel;
import com.obverex.dlexchange.model.OrderModel;
import com.obverex.dlexchange.model.OrderReturnModel;
import com.obverex.dlexchange.model.TCDefinitionModel;
import com.obverex.dlexchange.model.TradeModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TradeApi {

    /**
     * Paged: the trades arrive inside PageResult, unlike getClientTradeDetail, which returns the
     * same TradeModel items as a bare list.
     */
    @FormUrlEncoded
    @POST("webGeneralService/queryOperTrade")
    Observable<CommonResult<PageResult<List<TradeModel>>>> getTradeList(@Field("params") String params);

    @FormUrlEncoded
    @POST("tradeService/orderAction")
    Observable<CommonResult<Map<String, String>>> orderAction(@Field("params") String params);

    /**
     * The method name order differs from the orderInsert path it posts to.
     */
    @FormUrlEncoded
    @POST("tradeService/orderInsert")
    Observable<CommonResult<Map<String, String>>> order(@Field("params") String params);

    @FormUrlEncoded
    @POST("instrumentTradParamService/getAllInstrument")
    Observable<CommonResult<List<TCDefinitionModel>>> getDefinition(@Field("params") String params);

    /**
     * Bid and ask depth come from separate endpoints with the same MBLMarketModel shape, so both
     * sides of the book take two calls.
     */
    @FormUrlEncoded
    @POST("tradeService/listBidMBLMarketData")
    Observable<CommonResult<List<MBLMarketModel>>> getBidMBLMarketData(@Field("params") String params);

    @FormUrlEncoded
    @POST("tradeService/listAskMBLMarketData")
    Observable<CommonResult<List<MBLMarketModel>>> getAskMBLMarketData(@Field("params") String params);

    @FormUrlEncoded
    @POST("orderQueryService/queryOrderForClient")
    Observable<CommonResult<PageResult<List<OrderModel>>>> getOrderListForNotCompleted(@Field("params") String
                                                                                               params);

    /**
     * A polling call that returns OrderReturnModel items, not the OrderModel type used by the
     * paged order query above.
     */
    @FormUrlEncoded
    @POST("pollingService/getUnfinishedOrder")
    Observable<CommonResult<List<OrderReturnModel>>> getUnfinishedOrder(@Field("params") String params);

    @FormUrlEncoded
    @POST("pollingService/getClientTradeDetail")
    Observable<CommonResult<List<TradeModel>>> getClientTradeDetail(@Field("params") String params);

    /**
     * Shares the Map<String, String> reply shape with orderAction and order.
     */
    @FormUrlEncoded
    @POST("tradeService/batchOrderAction")
    Observable<CommonResult<Map<String, String>>> batchOrderAction(@Field("params") String params);

    @FormUrlEncoded
    @POST("webGeneralService/findAllExchangeRateUse")
    Observable<CommonResult<List<ExchangeRateModel>>> getAllExchangeRateUse(@Field("params") String params);

}
