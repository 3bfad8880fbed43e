/*
 * Wraps two grain-data GET endpoints: each public method passes its query map to the matching
 * Retrofit call, then hands the resulting Observable and the caller's Observer to the inherited
 * setSubscribe.
 */
package com.obverex.dlexchange.activity.quotation.model

import com.obverex.dlexchange.core.network.BaseNetWork
import com.obverex.dlexchange.core.network.response.BaseResponse2

import io.reactivex.Observable
import io.reactivex.Observer

import retrofit2.http.GET
import retrofit2.http.QueryMap

class QuotationModel : BaseNetWork() {
    /**
     * Built once per model instance from the base class's Retrofit, so each presenter that creates
     * its own model also gets its own service proxy.
     */
    val service: NetService = getRetrofit().create(NetService::class.java)

    //获取粮类现货信息列表
    fun getSpotGoodsList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getSpotGoodsList(map), observer)
    }

    //获取农户现货出售详情
    fun getSpotGoodsInfo(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getSpotGoodsInfo(map), observer)
    }




    interface NetService {
        @GET("/dljy-userservice/app/graindata/spotGoodslist")
        fun getSpotGoodsList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/" + "/app/graindata/getSpotGoodsInfo")
        fun getSpotGoodsInfo(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
    }
}
