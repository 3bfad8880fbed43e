/*
 * Declares the Retrofit endpoints for warehouse-receipt order management and wraps each one in a
 * method that pairs the request Observable with an Observer supplied by the caller. Callers such
 * as the presenters build a String map and call a wrapper. Each wrapper passes the request and the
 * observer to setSubscribe, inherited from BaseNetWork, and the caller receives the parsed
 * BaseResponse or BaseResponse2 through its observer. GET endpoints send the map as query
 * parameters, and POST endpoints send it as form fields.
 */
package com.obverex.dlexchange.activity.cdManagement.model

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

class CDManagementModel : BaseNetWork() {

    /**
     * Built once per model instance from the inherited retrofit, and every wrapper below calls
     * through this proxy.
     */
    val service: NetService = retrofit.create(NetService::class.java)

    /**
     * Every path begins with a slash, so Retrofit resolves it from the host root of the base URL
     * and drops any path segment the base URL carries.
     */
    interface NetService {
        //校验详情密码
        @GET("/dljy-userservice/external/getCode")
        fun getVerCode(@QueryMap map: Map<String, String>): Observable<BaseResponse>
        //企业采销获取仓单申请与竞标订单列表
        @GET("/dljy-userservice/app/depot/getListDepotOrder")
        fun getListDepotOrder(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        //代理申请转让
        @FormUrlEncoded
        @POST("/dljy-userservice/app/depot/updateAvailableDepotOrder")
        fun updateAvailableDepotOrder(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        //取消申请
        @FormUrlEncoded
        @POST("/dljy-userservice/app/customer/cancelDepotOrder")
        fun cancelDepotOrder(@FieldMap map: Map<String, String>): Observable<BaseResponse>
        //获取粮源购销库点管理 粮食品种 仓库地址
        @GET("/dljy-userservice/depot/getDepotGrain")
        fun getDepotGrain(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        //历史记录
        @GET("/dljy-userservice/app/depot/getListDepotOrderHistory")
        fun getMyMessionHistoryList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
    }

    //校验详情密码
    fun getVerCode(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.getVerCode(map), observer)
    }

    //企业采销获取仓单申请与竞标订单列表
    fun getListDepotOrder(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getListDepotOrder(map), observer)
    }
    //代理申请转让
    fun updateAvailableDepotOrder(map: Map<String, String>, observer: Observer<BaseResponse>) {
        // Each map entry becomes a form field, and the interface method carries @FormUrlEncoded,
        // which Retrofit requires for @FieldMap.
        setSubscribe(service.updateAvailableDepotOrder(map), observer)
    }
    //取消申请
    fun cancelDepotOrder(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.cancelDepotOrder(map), observer)
    }
    //获取粮源购销库点管理 粮食品种 仓库地址
    fun getDepotGrain(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getDepotGrain(map), observer)
    }

    //历史记录
    fun getMyMessionHistoryList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyMessionHistoryList(map), observer)
    }
}
