/*
 * Form-POST queries for sell-side posters and buy-side inquiry records, plus a withdrawal call.
 * The query results come paged, in PageResult inside CommonResult.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.BiddingPostersModel;
import com.obverex.dlexchange.model.InquiryRecordModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommissionApi {

    /**
     * Posts to the same path as AuctionTradeApi.withdraw, which reads the response data as a
     * Boolean; here it is read as a String.
     */
    @FormUrlEncoded
    @POST("appGeneralService/withdrawal")
    Observable<CommonResult<String>> buyerWithDrawal(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/findByBiddingPosters")
    Observable<CommonResult<PageResult<List<BiddingPostersModel>>>> findSellCommission(@Field("params") String json);

    @FormUrlEncoded
    @POST("buyerInquiryService/findByInquiryRecord")
    Observable<CommonResult<PageResult<List<InquiryRecordModel>>>> findBuyCommission(@Field("params") String json);

}
