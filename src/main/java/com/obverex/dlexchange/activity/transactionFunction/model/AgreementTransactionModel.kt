/*
 * Wraps the user-service HTTP endpoints for trading, inquiry, payment and history screens behind
 * one model class. Each public method takes a parameter map and an observer, asks the
 * Retrofit-generated NetService for the matching Observable, and passes both to setSubscribe
 * inherited from BaseNetWork. NetService is the only place that declares paths, HTTP verbs and how
 * the map is encoded. The GET endpoints put the map into the query string, and the form POST
 * endpoints put it into the request body. The wrappers add no logic of their own, so a change to
 * an endpoint only means editing its NetService declaration and its one-line wrapper.
 */
package com.obverex.dlexchange.activity.transactionFunction.model

import com.obverex.dlexchange.core.network.BaseNetWork
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observable
import io.reactivex.Observer

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Extends BaseNetWork to reuse its getRetrofit() and setSubscribe(). The class holds no state
 * besides the service proxy, so one instance can serve any number of calls.
 */
class AgreementTransactionModel : BaseNetWork() {

    /**
     * Built eagerly when the model is constructed, from the Retrofit instance getRetrofit()
     * returns at that moment, so the proxy stays bound to that instance's base URL, converter and
     * call adapter. Retrofit parses a NetService method's annotations when that method is first
     * invoked, so a bad declaration fails on its first use rather than here.
     */
    val service: NetService = getRetrofit().create(NetService::class.java)
    /**
     * This is the only wrapper with no parameter map, so its GET always goes out with no query
     * string. Calling service.getConfigTypeMap() only builds a cold Observable: with Retrofit's
     * RxJava call adapter, the HTTP request starts when the Observable is subscribed, not when it
     * is created.
     */
    fun getConfigTypeMap(observer: Observer<BaseResponse2>) {
        setSubscribe(service.getConfigTypeMap(), observer)
    }
    /**
     * Each map entry becomes one URL-encoded query parameter, and an empty map sends the bare
     * path. Nothing in this class checks that the keys or values the endpoint expects are present.
     */
    fun getListAgreementOrder(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getListAgreementOrder(map), observer)
    }
    /**
     * Same GET-with-query pattern as getListAgreementOrder, and also answered as BaseResponse2.
     */
    fun getServiceCharger(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getServiceCharger(map), observer)
    }
    /**
     * Form POST: Retrofit encodes the entries into an application/x-www-form-urlencoded body
     * instead of the URL. Like every POST wrapper here, it takes an Observer of BaseResponse, not
     * BaseResponse2, so a screen that lists orders and then submits one needs an observer of each
     * type.
     */
    fun addOrderApart(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.addOrderApart(map), observer)
    }
    /**
     * Query GET returning BaseResponse2. It is paired with addCompeteOrderApart below, which
     * submits through a form POST instead.
     */
    fun getCompeteList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getCompeteList(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer. The map is sent in the body, so its entries never
     * appear in the URL.
     */
    fun addCompeteOrderApart(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.addCompeteOrderApart(map), observer)
    }
    /**
     * Query GET returning BaseResponse2. Each call issues a single request, so showing a fresh
     * ranking means calling this method again.
     */
    fun getCompeteRanking(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getCompeteRanking(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, with the map entries sent as URL parameters.
     */
    fun getTradingPreview(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getTradingPreview(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer. It follows the same body encoding as addOrderApart.
     */
    fun addOrderOptional(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.addOrderOptional(map), observer)
    }
    /**
     * Query GET returning BaseResponse2. Its path is declared next to addOrderOptional's path in
     * NetService.
     */
    fun getMyOrderOptionalList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyOrderOptionalList(map), observer)
    }
    /**
     * The first of the wrappers whose declarations are grouped under the innovate-compete heading
     * in NetService. It is a query GET returning BaseResponse2.
     */
    fun getListInnovateCompeteOrder(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getListInnovateCompeteOrder(map), observer)
    }
    /**
     * Each invocation sends one GET and delivers one response. Nothing here polls or repeats the
     * request, so any live refresh must come from the caller calling this again.
     */
    fun getCompeteRealtime(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getCompeteRealtime(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer, sent to the auctionInnovateCompete path.
     */
    fun auctionInnovateCompete(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.auctionInnovateCompete(map), observer)
    }
    /**
     * Query GET returning BaseResponse2. Its declaration starts the group marked for buyer inquiry
     * in NetService.
     */
    fun getMyProcessOrder(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyProcessOrder(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the sellInquiryList path.
     */
    fun sellInquiryList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.sellInquiryList(map), observer)
    }
    /**
     * Unlike its neighbours, this maps to a path under /app/agent/ rather than /app/transaction/.
     * Moving it next to the other inquiry calls does not change which service path it hits.
     */
    fun customerBillList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.customerBillList(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the getBuyInquiryOrder path.
     */
    fun getBuyInquiryOrder(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getBuyInquiryOrder(map), observer)
    }

    /**
     * Query GET returning BaseResponse2. Any identifier it needs travels as an ordinary map entry
     * in the query string, not as a path segment.
     */
    fun getOrderApartsByID(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOrderApartsByID(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer, sent to the verifyBuyInquiry path.
     */
    fun verifyBuyInquiry(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.verifyBuyInquiry(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer, sent to the examineInquiry path.
     */
    fun examineInquiry(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.examineInquiry(map), observer)
    }
    /**
     * The wrapper name differs from the endpoint: the declared path is getSellerDirectionalList.
     * Search by that path when matching client calls to server routes.
     */
    fun sellerDirectionalList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.sellerDirectionalList(map), observer)
    }

    /**
     * Maps to a path under /app/specialTransaction/, the same prefix used by
     * getSellSpecialOrderList and getSpecialOrderUsers.
     */
    fun getBuySpecialOrderList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getBuySpecialOrderList(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the dimSearch path.
     */
    fun dimSearch(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.dimSearch(map), observer)
    }
    /**
     * This is a GET to /external/getCode, so its parameters travel in the URL. It is one of the
     * two GET wrappers whose observer takes BaseResponse instead of BaseResponse2; seeContract is
     * the other.
     */
    fun getVerCode(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.getVerCode(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer, sent to the directionalSellGrain path.
     */
    fun directionalSellGrain(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.directionalSellGrain(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the getMyQuotePriceList path.
     */
    fun getMyQuotePriceList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyQuotePriceList(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the entrustedInquiryList path.
     */
    fun entrustedInquiryList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.entrustedInquiryList(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer. It is the only update wrapper whose path sits under
     * /app/transaction/.
     */
    fun updateMyOrderApart(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.updateMyOrderApart(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the getMyRecedeList path.
     */
    fun getMyRecedeList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyRecedeList(map), observer)
    }
    /**
     * Lists entries under the same sell-directional naming as the two form POSTs that follow it.
     */
    fun getListSellDirectional(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getListSellDirectional(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer. It has the same parameter encoding as
     * refuseSellDirectional; only the path differs.
     */
    fun agreeSellDirectional(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.agreeSellDirectional(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer, sent to the refuseSellDirectional path.
     */
    fun refuseSellDirectional(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.refuseSellDirectional(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the getMyInnovateCompeteList path.
     */
    fun getMyInnovateCompeteList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyInnovateCompeteList(map), observer)
    }
    /**
     * This begins the three wrappers whose paths are under /app/payment/; seeContract is the
     * fourth.
     */
    fun getPaymentList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getPaymentList(map), observer)
    }
    /**
     * Form POST under /app/payment/ with a BaseResponse observer. The map is written into the
     * request body.
     */
    fun buyerPayment(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.buyerPayment(map), observer)
    }
    /**
     * Query GET under /app/payment/ returning BaseResponse2.
     */
    fun getPayRecordList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getPayRecordList(map), observer)
    }
    /**
     * This is a GET under /app/payment/ whose observer takes BaseResponse, not BaseResponse2,
     * despite reading data rather than submitting it.
     */
    fun seeContract(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.seeContract(map), observer)
    }
    /**
     * Query GET under /app/specialTransaction/ returning BaseResponse2.
     */
    fun getSellSpecialOrderList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getSellSpecialOrderList(map), observer)
    }
    /**
     * Query GET returning BaseResponse2. getBuyOrderHistory uses the same pattern with a different
     * path.
     */
    fun getSellOrderHistory(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getSellOrderHistory(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the getBuyOrderHistory path.
     */
    fun getBuyOrderHistory(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getBuyOrderHistory(map), observer)
    }
    /**
     * Query GET returning BaseResponse2, sent to the getOrderHistoryMore path.
     */
    fun getOrderHistoryMore(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOrderHistoryMore(map), observer)
    }
    /**
     * Query GET returning BaseResponse2. It is separate from getCompeteRanking, which uses a
     * different path.
     */
    fun getInnovateCompeteRanking(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getInnovateCompeteRanking(map), observer)
    }
    /**
     * Query GET under /app/specialTransaction/ returning BaseResponse2.
     */
    fun getSpecialOrderUsers(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getSpecialOrderUsers(map), observer)
    }
    /**
     * Its declared path has no leading slash and no /app/ segment. Retrofit therefore resolves it
     * relative to the base URL's own path, whereas every other endpoint here starts at the host
     * root.
     */
    fun updateSpecialOrderUser(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.updateSpecialOrderUser(map), observer)
    }
    /**
     * Form POST with a BaseResponse observer, sent to the buyerInquiry path.
     */
    fun buyerInquiry(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.buyerInquiry(map), observer)
    }
    /**
     * Query GET returning BaseResponse2. This class only fetches the value; it keeps no timer.
     */
    fun getCountdownTime(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getCountdownTime(map), observer)
    }
    /**
     * The declared path is /app/customer/getOutCarHistoryList, not a name matching the wrapper. It
     * is a query GET returning BaseResponse2.
     */
    fun getCarList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getCarList(map), observer)
    }

    interface NetService {
        /**
         * 获取配置类型表
         */
        @GET("/dljy-userservice/systems/getConfigTypeMap")
        fun getConfigTypeMap(): Observable<BaseResponse2>
        /**
         * getListAgreementOrder (默认协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getListAgreementOrder")
        fun getListAgreementOrder(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getServiceCharger (默认协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getServiceCharger")
        fun getServiceCharger(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * addOrderApart (默认协议交易)
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/addOrderApart")
        fun addOrderApart(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getCompeteList (默认协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getCompeteList")
        fun getCompeteList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * addCompeteOrderApart (默认协议交易)
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/addCompeteOrderApart")
        fun addCompeteOrderApart(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getCompeteRanking (默认协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getCompeteRanking")
        fun getCompeteRanking(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getTradingPreview (默认协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getTradingPreview")
        fun getTradingPreview(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * addOrderOptional (默认协议交易)
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/addOrderOptional")
        fun addOrderOptional(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getMyOrderOptionalList (默认协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getMyOrderOptionalList")
        fun getMyOrderOptionalList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getListInnovateCompeteOrder (创新协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getListInnovateCompeteOrder")
        fun getListInnovateCompeteOrder(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getCompeteRealtime (创新协议交易)
         */
        @GET("/dljy-userservice/app/transaction/getCompeteRealtime")
        fun getCompeteRealtime(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * auctionInnovateCompete (创新协议交易)
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/auctionInnovateCompete")
        fun auctionInnovateCompete(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getMyProcessOrder (买方询价)
         */
        @GET("/dljy-userservice/app/transaction/getMyProcessOrder")
        fun getMyProcessOrder(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * sellInquiryList (买方询价)
         */
        @GET("/dljy-userservice/app/transaction/sellInquiryList")
        fun sellInquiryList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * customerBillList (买方询价)
         */
        @GET("/dljy-userservice/app/agent/customerBillList")
        fun customerBillList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getBuyInquiryOrder (买方询价)
         */
        @GET("/dljy-userservice/app/transaction/getBuyInquiryOrder")
        fun getBuyInquiryOrder(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getOrderApartsByID (买方询价)
         */
        @GET("/dljy-userservice/app/transaction/getOrderApartsByID")
        fun getOrderApartsByID(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * verifyBuyInquiry (买方询价)
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/verifyBuyInquiry")
        fun verifyBuyInquiry(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * examineInquiry (买方询价)
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/examineInquiry")
        fun examineInquiry(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * sellerDirectionalList(卖方定向)
         */
        @GET("/dljy-userservice/app/transaction/getSellerDirectionalList")
        fun sellerDirectionalList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getBuySpecialOrderList(特殊合约)
         */
        @GET("/dljy-userservice/app/specialTransaction/getBuySpecialOrderList")
        fun getBuySpecialOrderList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * dimSearch(搜索)
         */
        @GET("/dljy-userservice/app/transaction/dimSearch")
        fun dimSearch(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * 获取验证码
         */
        @GET("/dljy-userservice/external/getCode")
        fun getVerCode(@QueryMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * directionalSellGrain(指定交易)
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/directionalSellGrain")
        fun directionalSellGrain(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getMyQuotePriceList
         */
        @GET("/dljy-userservice/app/transaction/getMyQuotePriceList")
        fun getMyQuotePriceList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * entrustedInquiryList
         */
        @GET("/dljy-userservice/app/transaction/entrustedInquiryList")
        fun entrustedInquiryList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * updateMyOrderApart
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/updateMyOrderApart")
        fun updateMyOrderApart(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getListSellDirectional
         */
        @GET("/dljy-userservice/app/transaction/getListSellDirectional")
        fun getListSellDirectional(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * agreeSellDirectional
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/agreeSellDirectional")
        fun agreeSellDirectional(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * refuseSellDirectional
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/refuseSellDirectional")
        fun refuseSellDirectional(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getMyRecedeList
         */
        @GET("/dljy-userservice/app/transaction/getMyRecedeList")
        fun getMyRecedeList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getMyInnovateCompeteList
         */
        @GET("/dljy-userservice/app/transaction/getMyInnovateCompeteList")
        fun getMyInnovateCompeteList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getPaymentList
         */
        @GET("/dljy-userservice/app/payment/getPaymentList")
        fun getPaymentList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * buyerPayment
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/payment/buyerPayment")
        fun buyerPayment(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getPayRecordList
         */
        @GET("/dljy-userservice/app/payment/getPayRecordList")
        fun getPayRecordList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * seeContract
         */
        @GET("/dljy-userservice/app/payment/seeContract")
        fun seeContract(@QueryMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getSellSpecialOrderList
         */
        @GET("/dljy-userservice/app/specialTransaction/getSellSpecialOrderList")
        fun getSellSpecialOrderList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getSellOrderHistory
         */
        @GET("/dljy-userservice/app/transaction/getSellOrderHistory")
        fun getSellOrderHistory(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getBuyOrderHistory
         */
        @GET("/dljy-userservice/app/transaction/getBuyOrderHistory")
        fun getBuyOrderHistory(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getOrderHistoryMore
         */
        @GET("/dljy-userservice/app/transaction/getOrderHistoryMore")
        fun getOrderHistoryMore(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getInnovateCompeteRanking
         */
        @GET("/dljy-userservice/app/transaction/getInnovateCompeteRanking")
        fun getInnovateCompeteRanking(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getSpecialOrderUsers
         */
        @GET("/dljy-userservice/app/specialTransaction/getSpecialOrderUsers")
        fun getSpecialOrderUsers(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * updateSpecialOrderUser
         */
        @FormUrlEncoded
        @POST("dljy-userservice/specialTransaction/updateSpecialOrderUser")
        fun updateSpecialOrderUser(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * buyerInquiry
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/transaction/buyerInquiry")
        fun buyerInquiry(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        /**
         * getCountdownTime
         */
        @GET("/dljy-userservice/app/transaction/getCountdownTime")
        fun getCountdownTime(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * 出车历史记录
         */
        @GET("/dljy-userservice/app/customer/getOutCarHistoryList")
        fun getCarList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
    }
}
