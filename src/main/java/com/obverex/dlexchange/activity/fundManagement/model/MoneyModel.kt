/*
 * Wraps a Retrofit interface for money-detail and article requests. NetService declares each HTTP
 * call as an RxJava Observable. Each wrapper method passes that Observable and the caller's
 * Observer to BaseNetWork.setSubscribe, which subscribes them. Callers build the parameter map,
 * and the two presenters reuse getOutCashListByType for both record types.
 */
package com.obverex.dlexchange.activity.fundManagement.model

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

class MoneyModel : BaseNetWork() {
    /**
     * The map is passed through unchanged, so its keys, such as pageSize, currentPage and type,
     * become the request parameters.
     */
    fun getOutCashListByType(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOutCashListByType(map), observer)
    }
    fun getArticleDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getArticleDetail(map), observer)
    }
    /**
     * Like and comment calls reply with BaseResponse, not BaseResponse2 like the list and detail
     * calls.
     */
    fun giveALike(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.giveALike(map), observer)
    }

    fun giveAppraise(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.giveAppraise(map), observer)
    }

    fun getArticleListByCollection(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getArticleListByCollection(map), observer)
    }
    fun getMyCommitArticleList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getMyCommitArticleList(map), observer)
    }

    interface NetService {
        @GET("/dljy-userservice/app/money/getMoneyDetailList")
        fun getOutCashListByType(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/banner/getArticleDetail")
        fun getArticleDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/banner/colOrLikeArticle")
        fun giveALike(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/banner/commentArticle")
        fun giveAppraise(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/dljy-userservice/app/banner/getArticleListByCollection ")
        fun getArticleListByCollection(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/banner/getMyCommitArticleList")
        fun getMyCommitArticleList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
    }

    /**
     * The service is created from the retrofit inherited from BaseNetWork when each MoneyModel is
     * constructed, so each presenter that builds a model also gets its own service.
     */
    val service: NetService = retrofit.create(NetService::class.java)
}
