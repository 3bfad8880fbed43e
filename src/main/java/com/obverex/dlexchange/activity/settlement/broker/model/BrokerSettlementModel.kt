/*
 * Wraps a set of user-service HTTP endpoints behind one method per call. Each method takes request
 * parameters and an RxJava Observer. Each wrapper gets an Observable from the nested NetService
 * interface, which Retrofit builds from that interface's annotations, and passes it with the
 * caller's observer to setSubscribe from BaseNetWork. Results reach the caller only through that
 * observer. Reads are GET requests whose map entries become query parameters and that yield
 * BaseResponse2; actions are form-encoded POSTs whose entries become body fields and that yield
 * BaseResponse.
 */
package com.obverex.dlexchange.activity.settlement.broker.model

import com.obverex.dlexchange.core.network.BaseNetWork
import com.obverex.dlexchange.core.network.response.BaseResponse
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observable
import io.reactivex.Observer
import okhttp3.MultipartBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * getRetrofit and setSubscribe come from BaseNetWork, so every request here depends on how that
 * base class configures the client and delivers results.
 */
class BrokerSettlementModel : BaseNetWork() {
    /**
     * Created once while the model is constructed and shared by every wrapper below. Retrofit's
     * create returns a proxy implementing NetService, so calling one of its methods only builds an
     * Observable for that request.
     */
    val service: NetService = getRetrofit().create(NetService::class.java)


    /**
     * The map goes through untouched as query parameters. For example, mapOf("a" to "1", "b" to
     * "2") turns into "?a=1&b=2" after the path, with Retrofit URL-encoding the values.
     */
    fun getServiceOffersList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getServiceOffersList(map), observer)
    }

    fun getTaskAllocationList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getTaskAllocationList(map), observer)
    }

    fun getOutStorageList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOutStorageList(map), observer)
    }

    fun getInStorageList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getInStorageList(map), observer)
    }

    fun getVehicleTrackingList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getVehicleTrackingList(map), observer)
    }

    fun getOrderOutDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOrderOutDetail(map), observer)
    }

    /**
     * Posts to the same path as buyerCancel. Whether the quote is approved or cancelled therefore
     * depends only on the fields the caller puts in the map.
     */
    fun buyerExamineCost(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.buyerExamineCost(map), observer)
    }

    /**
     * Sends exactly the same request shape as buyerExamineCost. The caller's map must carry
     * whatever tells the server this is a cancellation.
     */
    fun buyerCancel(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.buyerCancel(map), observer)
    }

    fun getOutTaskDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOutTaskDetail(map), observer)
    }

    /**
     * Form POST: mapOf("a" to "1") goes out as the body "a=1" with content type
     * application/x-www-form-urlencoded. The observer receives a BaseResponse rather than a
     * BaseResponse2.
     */
    fun outTaskAgree(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.outTaskAgree(map), observer)
    }

    fun getInTaskDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getInTaskDetail(map), observer)
    }

    fun inTaskAgree(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.inTaskAgree(map), observer)
    }

    fun getAllotHandlerDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getAllotHandlerDetail(map), observer)
    }

    fun confirmHandler(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.confirmHandler(map), observer)
    }

    /**
     * Posts to appSellOutCarUnSave. The path differs from the ones used by outSaveCar
     * (addSellOutCar) and outUpdateCar (updateSellOutCar), so pick the wrapper by the server
     * operation wanted.
     */
    fun outStorageCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.outStorageCar(map), observer)
    }

    fun outSaveCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.outSaveCar(map), observer)
    }

    fun outUpdateCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.outUpdateCar(map), observer)
    }

    fun getOrderOutHistoryList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOrderOutHistoryList(map), observer)
    }

    /**
     * The only wrapper without a parameter map, so the request carries no query string.
     */
    fun getConfigTypeMap(observer: Observer<BaseResponse2>){
        setSubscribe(service.getConfigTypeMap(),observer)
    }

    fun getOutDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOutDetail(map), observer)
    }

    //获取各状态车辆信息
    fun getCarDetailMessage(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        // Uses the same NetService call as getCarMessage, so both wrappers send an identical
        // request for the same map.
        setSubscribe(service.getCarDetail(map),observer)
    }

    //获取车辆信息
    fun getCarMessage(map: Map<String, String>,observer:Observer<BaseResponse2>){
        // Behaves exactly like getCarDetailMessage; any difference in result comes only from the
        // map passed in.
        setSubscribe(service.getCarDetail(map),observer)
    }

    //获取仓单详情
    fun getDepotOrderDetail(map: Map<String, String>, observer:Observer<BaseResponse2>){
        // Its interface method points at getOrderOutAllDetail, the same path getOrderOutAllDetail
        // below uses, so both return the same data for the same map.
        setSubscribe(service.getDepotOrderDetail(map), observer)
    }

    //上传图片
    fun upLoadPicture(@Part part:MultipartBody.Part,observer: Observer<BaseResponse2>){
        // The part is sent as the single section of a multipart POST. The caller must build it
        // with its form name, file name and request body. The result arrives as a BaseResponse2.
        setSubscribe(service.upLoadPicture(part),observer)
    }

    fun inStorageCar(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.inStorageCar(map), observer)
    }
    //获取订单详情
    fun getOrderOutAllDetail(map: Map<String, String>,observer: Observer<BaseResponse2>){
        // Same path as getDepotOrderDetail, reached through a separate interface method.
        setSubscribe(service.getOrderOutAllDetail(map),observer)
    }

    //获取车辆物流轨迹信息
    fun getCarLogisInfo(map: Map<String, String>,observer: Observer<BaseResponse2>) {
        setSubscribe(service.getCarLogisInfo(map),observer)
    }

    /**
     * Plain GET like the other reads: the map becomes query parameters and the observer receives a
     * BaseResponse2.
     */
    fun getMappingCarInfo(map:Map<String,String>,observer: Observer<BaseResponse2>){
        setSubscribe(service.getMappingCarInfo(map),observer)
    }

    /**
     * Retrofit reads each method's annotation to choose the verb and path. Because every path
     * starts with "/", it is resolved from the root of the base URL's host, and any path segment
     * on the base URL is dropped.
     */
    interface NetService {
        @GET("/dljy-userservice/app/agent/getBuyAgentQuotePriceList")
        fun getServiceOffersList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/getTaskAllocationList")
        fun getTaskAllocationList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/getSellExecuteAgentOutList")
        fun getOutStorageList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/getBuyExecuteAgentInList")
        fun getInStorageList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/getCarList")
        fun getVehicleTrackingList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/customer/getOrderOutDetail")
        fun getOrderOutDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/verifyBuyAgentQuotePrice")
        fun buyerExamineCost(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/verifyBuyAgentQuotePrice")
        fun buyerCancel(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/dljy-userservice/app/agent/getSellOutCarList")
        fun getOutTaskDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/appSellOutCarState")
        fun outTaskAgree(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/dljy-userservice/app/agent/getBuyOutCarList")
        fun getInTaskDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/appBuyInCarState")
        fun inTaskAgree(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/dljy-userservice/app/agent/getExecuteAgentList")
        fun getAllotHandlerDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/allotExecuteAgent")
        fun confirmHandler(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/appSellOutCarUnSave")
        fun outStorageCar(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/addSellOutCar")
        fun outSaveCar(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/updateSellOutCar")
        fun outUpdateCar(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/dljy-userservice/app/agent/getOrderOutHistoryList")
        fun getOrderOutHistoryList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/getOutCarHistoryList")
        fun getOutDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * The only path under /systems rather than /app; it takes no parameters.
         */
        @GET("/dljy-userservice/systems/getConfigTypeMap")
        fun getConfigTypeMap():Observable<BaseResponse2>

        //获取各状态车辆信息
        @GET("/dljy-userservice/app/agent/getCarDetail")
        fun getCarDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        //获取仓单详情
        @GET("/dljy-userservice/app/customer/getOrderOutAllDetail")
        fun getDepotOrderDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        //上传照片
        @Multipart
        @POST("/zuul/dljy-userservice/external/fileupload")
        fun upLoadPicture(@Part file:MultipartBody.Part): Observable<BaseResponse2>

        /**
         * Posts to appBuyInCarUnSave, which follows the naming of the appSellOutCarUnSave path
         * used by outStorageCar.
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/appBuyInCarUnSave")
        fun inStorageCar(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        //获取订单详情
        @GET("/dljy-userservice/app/customer/getOrderOutAllDetail")
        fun getOrderOutAllDetail(@QueryMap map: Map<String,String>):Observable<BaseResponse2>

        //获取车辆物流轨迹信息
        @GET("/dljy-userservice/app/agent/getCarLogisInfo")
        fun getCarLogisInfo(@QueryMap map: Map<String, String>):Observable<BaseResponse2>

        //获取车辆订单关联详情
       @GET("/dljy-userservice/app/agent/getMappingCarInfo")
        fun getMappingCarInfo(@QueryMap map: Map<String, String>):Observable<BaseResponse2>


    }
}
