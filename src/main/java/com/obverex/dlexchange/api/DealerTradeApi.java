/*
 * Dealer-side trade actions and lists, each posting its JSON in the params field. The
 * appGeneralService calls page through deals and handle payment or payment extension. The
 * buyerInquiryService calls page through inquiries, confirm one, or withdraw one, and list results
 * come as PageResult.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.commonlibrary.network.http.PageResult;
import com.obverex.dlexchange.model.DalTradeModel;
import com.obverex.dlexchange.model.InquiryRecordModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DealerTradeApi {

    @FormUrlEncoded
    @POST("appGeneralService/findByDalTrade")
    Observable<CommonResult<PageResult<List<DalTradeModel>>>> getMyDealList(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/paymentExtension")
    Observable<CommonResult<Boolean>> buyerDelayPay(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/payment")
    Observable<CommonResult<Boolean>> buyerPay(@Field("params") String json);

    @FormUrlEncoded
    @POST("buyerInquiryService/findBybuyerInquiry")
    Observable<CommonResult<PageResult<List<InquiryRecordModel>>>> getQuiryConfirmList(@Field("params") String json);

    @FormUrlEncoded
    @POST("buyerInquiryService/dealersInquiryRecordReview")
    Observable<CommonResult<String>> quiryConfirm(@Field("params") String json);

    /**
     * Posts to buyerInquiryService, not the appGeneralService withdrawal path that AuctionTradeApi
     * and CommissionApi use.
     */
    @FormUrlEncoded
    @POST("buyerInquiryService/withdrawal")
    Observable<CommonResult<Boolean>> withdrawal(@Field("params") String json);
}
