/*
 * Exposes the depot endpoints of the user service to presenters as Retrofit calls that run through
 * RxJava. NetService declares each endpoint, and the model builds one implementation of it from
 * the retrofit instance that BaseNetWork makes available. Each public method passes the endpoint's
 * Observable and the caller's Observer to the inherited setSubscribe, so results reach the caller
 * only through that Observer. Callers supply plain string maps: the GET calls send them as query
 * parameters, and the password confirmation sends them as a form-encoded POST body.
 */
package com.obverex.dlexchange.activity.depotFunction.model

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

class DepotFunctionModel:BaseNetWork() {

    /**
     * Created once per model instance; each presenter builds its own model and so gets its own
     * service.
     */
    val service: NetService = retrofit.create(NetService::class.java)

    fun getConfigTypeMap(observer: Observer<BaseResponse2>){
        setSubscribe(service.getConfigTypeMap(),observer)
    }

    fun getDepotOrderOutDetail(map: Map<String,String>,observer: Observer<BaseResponse2>){
        setSubscribe(service.getDepotOrderOutDetail(map),observer)
    }

    fun getMyMessionList(map: Map<String,String>,observer: Observer<BaseResponse2>){
        setSubscribe(service.getMyMessionList(map),observer)
    }

    fun getMyMessionHistoryList(map: Map<String,String>,observer: Observer<BaseResponse2>){
        setSubscribe(service.getMyMessionHistoryList(map),observer)
    }

    fun depotConfirmPw( map: Map<String,String>,observer: Observer<BaseResponse>){
        setSubscribe(service.depotConfirmPw(map),observer)
    }

    /**
     * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * ignores any path part of that URL.
     */
    interface NetService{
        @GET("/dljy-userservice/systems/getConfigTypeMap")
        fun getConfigTypeMap(): Observable<BaseResponse2>

        /**
         * Each map entry becomes a query parameter whose name is the map key.
         */
        @GET("/dljy-userservice/app/depot/getDepotOrderOutDetail")
        fun getDepotOrderOutDetail(@QueryMap map: Map<String,String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/depot/getMyMessionList")
        fun getMyMessionList(@QueryMap map: Map<String,String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/depot/getMyMessionHistoryList")
        fun getMyMessionHistoryList(@QueryMap map: Map<String,String>): Observable<BaseResponse2>

        /**
         * Retrofit needs FormUrlEncoded before it accepts FieldMap; without it, creating the call
         * fails.
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/depot/depotConfirmPw")
        fun depotConfirmPw( @FieldMap map: Map<String,String>):Observable<BaseResponse>
    }
}
