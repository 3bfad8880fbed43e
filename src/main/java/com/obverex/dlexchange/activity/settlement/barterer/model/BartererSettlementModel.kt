/*
 * Wraps a Retrofit service of settlement, vehicle, order-out, carry-forward and invoice endpoints,
 * so callers pass only a parameter map (or a multipart part, or a URL) plus an RxJava Observer.
 * The nested NetService interface declares each HTTP route, and the init block turns it into a
 * working implementation through the inherited retrofit instance. Every public wrapper builds an
 * Observable from exactly one service method and hands it, with the caller's Observer, to the
 * inherited setSubscribe. No state is kept beyond the service proxy, so wrappers can be called in
 * any order and repeatedly, and each call builds a fresh Observable.
 */
package com.obverex.dlexchange.activity.settlement.barterer.model

import com.obverex.dlexchange.core.network.BaseNetWork
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observable
import io.reactivex.Observer

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * retrofit and setSubscribe come from BaseNetWork, so the base URL, converters and call adapters
 * of that instance apply to every route below. The Observable return types need an RxJava call
 * adapter registered on that instance, or the first call to a service method fails.
 */
class BartererSettlementModel : BaseNetWork() {
    /**
     * Proxy generated from NetService. It is assigned once in init and never replaced, so all
     * wrappers share it.
     */
    val service: NetService

    init {
        // BaseNetWork's constructor runs before this block, so retrofit is already set here.
        // Retrofit parses each method's annotations when that method is first invoked unless eager
        // validation is on, so a malformed route shows up at its first call, not here.
        service = retrofit.create(NetService::class.java)
    }

    /**
     * 获取结算单列表
     */
    fun getSeAppList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        // The map becomes the query string, with keys and values URL-encoded by Retrofit, so
        // callers pass raw values. For example, {"page":"1","size":"10"} gives ?page=1&size=10 in
        // the map's iteration order. An empty map sends the bare path.
        setSubscribe(service.getSeAppList(map), observer)
    }

    /**
     * 获取结算单列表
     */
    fun getSettlementList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        // Same query-map GET as above but on the getSettlementList route, and the body is parsed
        // as BaseResponse2.
        setSubscribe(service.getSettlementList(map), observer)
    }

    /**
     * 获取车源列表
     */
    fun getCarList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        // The map is passed unchanged as query parameters; paging or filter keys are whatever the
        // caller puts in it.
        setSubscribe(service.getCarList(map), observer)
    }

    /**
     * 获取配置类型映射
     */
    fun getConfigTypeMap(observer: Observer<BaseResponse2>) {
        // The only wrapper with no map: the GET carries no query string at all.
        setSubscribe(service.getConfigTypeMap(), observer)
    }
    /**
     * 获取出车记录
     */
    fun getOrderOutHistoryList(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Uses the getOrderOutHistoryList route, which is separate from the getOutCarHistoryList
        // route used by getCarCarList.
        setSubscribe(service.getOrderOutHistoryList(map), observer)
    }
    /**
     *上传照片
     */
    fun upLoadPicture(@Part part: MultipartBody.Part,observer: Observer<BaseResponse2>) {
        // The part is sent exactly as built, so its form name, filename and content type must
        // already be set by the caller. The request is a multipart POST to a path under /zuul,
        // unlike the other routes.
        setSubscribe(service.upLoadPicture(part), observer)
    }
    /**
     * 获取物流
     */
    fun getLogisticsList(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Query-map GET; an empty map still issues the request with no parameters.
        setSubscribe(service.getLogisticsList(map), observer)
    }
    /**
     * 申请资金结算
     */
    fun applySettlement(map: Map<String, String>,observer: Observer<BaseResponse>) {
        // Form POST: the map becomes an application/x-www-form-urlencoded body, e.g.
        // {"id":"7","amount":"100"} gives id=7&amount=100. This route sits under /customer, not
        // /app/customer.
        setSubscribe(service.applySettlement(map), observer)
    }
    /**
     *  修改密码
     */
    fun revisePw(map: Map<String, String>,observer: Observer<BaseResponse>) {
        // The map goes into the form body rather than the query string, so its values do not
        // appear in the request URL.
        setSubscribe(service.revisePw(map), observer)
    }
    /**
     *  出车车辆数的买方列表
     */
    fun getOutCarBuyerList(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Query-map GET whose response is parsed as BaseResponse2.
        setSubscribe(service.getOutCarBuyerList(map), observer)
    }
    /**
     *  买方入库
     */
    fun buyerStorage(map: Map<String, String>,observer: Observer<BaseResponse>) {
        // Form POST parsed as BaseResponse, so the Observer must be declared for that type, not
        // BaseResponse2.
        setSubscribe(service.buyerStorage(map), observer)
    }
    /**
     *  买方入库
     */
    fun lossInterestStorage(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // A form POST whose response is parsed as BaseResponse2 rather than BaseResponse, so its
        // Observer type differs from the other action calls.
        setSubscribe(service.lossInterestStorage(map), observer)
    }
    /**
     *  获取出车详情
     */
    fun getOrderOutDetail(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Query-map GET on the getOrderOutDetail route.
        setSubscribe(service.getOrderOutDetail(map), observer)
    }
    /**
     *  确认费用
     */
    fun buyerExamineCost(map: Map<String, String>,observer: Observer<BaseResponse>) {
        // Form POST; the map's entries become body fields and the result is parsed as
        // BaseResponse.
        setSubscribe(service.buyerExamineCost(map), observer)
    }
    /**
     *  买方撤单
     */
    fun buyerCancel(map: Map<String, String>,observer: Observer<BaseResponse>) {
        // Form POST on the buyerCancel route, with the same encoding and response type as
        // buyerExamineCost.
        setSubscribe(service.buyerCancel(map), observer)
    }
    /**
     *  买方杀单
     */
    fun buyerKillOrder(map: Map<String, String>,observer: Observer<BaseResponse>) {
        // Form POST on the buyerKillOrder route; nothing is sent until the returned Observable is
        // subscribed.
        setSubscribe(service.buyerKillOrder(map), observer)
    }
    /**
     *  仓储系统获取车辆详情
     */
    fun getWCCarDetail(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Shares the getCarDetail route with getCarDetailMessage, so changing that service method
        // affects both wrappers.
        setSubscribe(service.getCarDetail(map), observer)
    }
    /**
     *  仓储系统获取订单详情
     */
    fun getCarOrderForm(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOrderOutDetail(map), observer)
    }
    /**
     *  获取出车记录的车辆数
     */
    fun getCarCarList(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Calls the getOutCarHistoryList route with the map as its query string.
        setSubscribe(service.getOutCarHistoryList(map), observer)
    }
    /**
     *  获取车辆详情
     */
    fun getCarDetailMessage(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Same getCarDetail GET as getWCCarDetail, with the map passed unchanged.
        setSubscribe(service.getCarDetail(map), observer)
    }
    /**
     *  开票进度
     */
    fun getBugCategory(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        // Sends a GET to the seeInvoice path with the map as query parameters.
        setSubscribe(service.getBugCategory(map), observer)
    }
    /**
     *  下载电子合同
     */
    fun downloadImage(url: String, observer: Observer<ResponseBody>) {

         // With @Url, the given string replaces any fixed path: an absolute URL is used as is, and
         // a relative one is resolved against the retrofit base URL. With @Streaming, the body is
         // not buffered in memory, so the Observer receives an open ResponseBody that it must read
         // and close.
         setSubscribe(service.downloadImg(url), observer)
    }

    /**
     *  仓库系统电汇上传发票
     */
    fun uploadInvoice(map: Map<String, String>, observer: Observer<BaseResponse>) {

        // Form POST to the ocInvoice path; the result is parsed as BaseResponse.
        setSubscribe(service.uploadInvoice(map), observer)
    }
    /**
     *  车行自存车辆通知入库
     */
    fun selfInStorage(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        setSubscribe(service.selfInStorage(map), observer)
    }
    /**
     *  查询下级分销
     */
    fun getSubSeList(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Query-map GET on the getSubSeList route.
        setSubscribe(service.getSubSeList(map), observer)
    }
    /**
     *  查询结转单
     */
    fun getCarryforwardInfoList(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Query-map GET listing carry-forward records.
        setSubscribe(service.getCarryforwardInfoList(map), observer)
    }
    /**
     *  查询可结转车辆
     */
    fun getContractCarList(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Query-map GET on the getContractCarList route.
        setSubscribe(service.getContractCarList(map), observer)
    }
    /**
     *  获取结转单详情
     */
    fun getCarryforwardOrderInfo(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Query-map GET for a single carry-forward record; the identifying keys come from the
        // caller's map.
        setSubscribe(service.getCarryforwardOrderInfo(map), observer)
    }
    /**
     *  生成结转单
     */
    fun carryForwardOrder(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Form POST whose response is parsed as BaseResponse2, so the result body can be read by
        // the Observer.
        setSubscribe(service.carryForwardOrder(map), observer)
    }
    /**
     *  结束托管协议
     */
    fun endOrderContract(map: Map<String, String>, observer: Observer<BaseResponse>) {

        // Form POST parsed as BaseResponse.
        setSubscribe(service.endOrderContract(map), observer)
    }
    /**
     *  查询已结转
     */
    fun getHistoryCarryforwardInfoList(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Query-map GET on the getHistoryCarryforwardInfoList route.
        setSubscribe(service.getHistoryCarryforwardInfoList(map), observer)
    }
    /**
     *  查询买方杀单列表
     */
    fun getOrderOutSubHistoryList(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Query-map GET on the getOrderOutSubHistoryList route.
        setSubscribe(service.getOrderOutSubHistoryList(map), observer)
    }
    /**
     *  查询合同路径
     */
    fun getDllsxyContractUrl(map: Map<String, String>, observer: Observer<BaseResponse2>) {

        // Query-map GET whose BaseResponse2 result is handed to the Observer.
        setSubscribe(service.getDllsxyContractUrl(map), observer)
    }
    interface NetService {
        /**
         * 获取结算单列表
         */
        @GET("/dljy-userservice/app/customer/getSeAppList")
        fun getSeAppList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 获取结算单列表
         */
        @GET("/dljy-userservice/app/customer/getSettlementList")
        fun getSettlementList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 获取车源列表
         */
        @GET("/dljy-userservice/app/customer/getCarList")
        fun getCarList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 获取配置类型映射
         */
        @GET("/dljy-userservice/systems/getConfigTypeMap")
        fun getConfigTypeMap(): Observable<BaseResponse2>

        /**
         * 获取出车记录
         */
        @GET("/dljy-userservice/app/customer/getOrderOutHistoryList")
        fun getOrderOutHistoryList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 上传图片
         */
        @Multipart
        @POST("/zuul/dljy-userservice/external/fileupload")
        fun upLoadPicture(@Part file: MultipartBody.Part?): Observable<BaseResponse2>

        /**
         * 获取物流
         */
        @GET("/dljy-userservice/app/customer/getLogisticsList")
        fun getLogisticsList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * 申请资金结算
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/customer/applySettlement")
        fun applySettlement(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  修改密码
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/revisePw")
        fun revisePw(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  出车车辆数的买方列表
         */
        @GET("/dljy-userservice/app/customer/getOutCarBuyerList")
        fun getOutCarBuyerList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  买方入库
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/buyerStorage")
        fun buyerStorage(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  正常资金
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/lossInterestStorage")
        fun lossInterestStorage(@FieldMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  获取出车详情
         */
        @GET("/dljy-userservice/app/customer/getOrderOutDetail")
        fun getOrderOutDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  确认费用
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/buyerExamineCost")
        fun buyerExamineCost(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  买方撤单
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/buyerCancel")
        fun buyerCancel(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  买方杀单
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/buyerKillOrder")
        fun buyerKillOrder(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  获取车辆详情
         */
        @GET("/dljy-userservice/app/customer/getCarDetail")
        fun getCarDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  下载电子合同
         */
        @GET
        @Streaming
        fun downloadImg(@Url imgUrl :String) : Observable<ResponseBody>

        /**
         *  上传发票
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/ocInvoice")
        fun uploadInvoice(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  开票进度
         */
        @GET("/dljy-userservice/app/customer/seeInvoice")
        fun getBugCategory(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  车行自存车辆通知入库
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/lossInterestStorage")
        fun selfInStorage(@FieldMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  出车历史记录
         */
        @GET("/dljy-userservice/app/customer/getOutCarHistoryList")
        fun getOutCarHistoryList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  查询下级分销
         */
        @GET("/dljy-userservice/app/customer/getSubSeList")
        fun getSubSeList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  查询结转单
         */
        @GET("/dljy-userservice/app/customer/getCarryforwardInfoList")
        fun getCarryforwardInfoList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  查询可结转车辆
         */
        @GET("/dljy-userservice/app/customer/getContractCarList")
        fun getContractCarList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  获取结转单详情
         */
        @GET("/dljy-userservice/app/customer/getCarryforwardOrderInfo")
        fun getCarryforwardOrderInfo(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  生成结转单
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/carryForwardOrder")
        fun carryForwardOrder(@FieldMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  结束托管协议
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/endOrderContract")
        fun endOrderContract(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         *  查询已结转
         */
        @GET("/dljy-userservice/app/customer/getHistoryCarryforwardInfoList")
        fun getHistoryCarryforwardInfoList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  查询买方杀单列表
         */
        @GET("/dljy-userservice/app/customer/getOrderOutSubHistoryList")
        fun getOrderOutSubHistoryList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         *  查询合同路径
         */
        @GET("/dljy-userservice/app/customer/getDllsxyContractUrl")
        fun getDllsxyContractUrl(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
    }
}
