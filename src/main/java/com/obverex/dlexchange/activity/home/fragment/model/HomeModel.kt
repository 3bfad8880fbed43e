/*
 * Defines four GET endpoints in NetService and a wrapper method for each. Each wrapper builds the
 * Observable from the service and passes it, with the caller's Observer, to setSubscribe inherited
 * from BaseNetWork. Every endpoint answers with an untyped BaseResponse2, so the caller does the
 * parsing.
 */
package com.obverex.dlexchange.activity.home.fragment.model

import com.obverex.dlexchange.core.network.BaseNetWork
import com.obverex.dlexchange.core.network.response.BaseResponse2
import io.reactivex.Observable
import io.reactivex.Observer
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Description:首页模块
 */
class HomeModel : BaseNetWork() {

    /**
     * Created once per HomeModel from the inherited retrofit instance, so all four calls share
     * this one proxy.
     */
    val service: NetService = retrofit.create(NetService::class.java)

    //飞讯列表
    fun getTradeAlerts(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getTradeAlerts(map), observer)
    }
    //获取首页广告系统图
    fun getBannerList(observer: Observer<BaseResponse2>) {
        setSubscribe(service.getBannerList(), observer)
    }
    //获取公告列表
    fun getNoticeList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getNoticeList(map), observer)
    }
    //获取现货商品报价
    fun getSpotGoodsOffer(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getSpotGoodsOffer(map), observer)
    }

    //网络请求接口定义
    interface NetService {
        /**
         * Paths begin with a slash, so Retrofit resolves them against the base URL's host and
         * drops any path the base URL has. QueryMap entries become query parameters.
         */
        @GET("/dljy-userservice/external/getIndustryNewsList")
        fun getTradeAlerts(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/external/getBannerList")
        fun getBannerList(): Observable<BaseResponse2>
        @GET("/dljy-userservice/external/getNoticeList")
        fun getNoticeList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
        @GET("/dljy-userservice/external/getSpotGoodsOffer")
        fun getSpotGoodsOffer(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

    }
}
