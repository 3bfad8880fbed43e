/*
 * Fetches K-line data over HTTP by turning caller-built query maps into Retrofit GET requests.
 * Each public method picks one NetService endpoint, builds its Observable from the map, and passes
 * it with the caller's Observer to setSubscribe from BaseNetWork. Results reach the caller only
 * through that Observer.
 */
package com.obverex.dlexchange.activity.k_line.model

import com.obverex.dlexchange.core.network.BaseNetWork
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observable
import io.reactivex.Observer

import retrofit2.http.GET
import retrofit2.http.QueryMap

class KLineModel : BaseNetWork() {

    /**
     * Built once per model instance from the Retrofit client that BaseNetWork supplies.
     */
    val service: NetService = getRetrofit().create(NetService::class.java)

    fun getKLineList1(
            map: Map<String, String>,
            observer: Observer<BaseResponse2>
    ) {
        setSubscribe(service.getGoodKLineList(map), observer)
    }

    fun getKLineList2(
            map: Map<String, String>,
            observer: Observer<BaseResponse2>
    ) {
        setSubscribe(service.getKline2(map), observer)
    }

    fun getKLineList3(
            map: Map<String, String>,
            observer: Observer<BaseResponse2>
    ) {
        setSubscribe(service.getKline3(map), observer)
    }

    interface NetService {
        @GET("/dljy-userservice/app/graindata/getGoodKline")
        fun getGoodKLineList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        /**
         * getKline2 and getKline3 share this path, so only the query map tells their requests
         * apart.
         */
        @GET("/dljy-userservice/kline/getKline")
        fun getKline2(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        @GET("/dljy-userservice/kline/getKline")
        fun getKline3(@QueryMap map: Map<String,String>): Observable<BaseResponse2>
    }
}
