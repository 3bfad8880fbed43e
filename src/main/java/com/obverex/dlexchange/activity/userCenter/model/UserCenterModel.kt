/*
 * Wraps the user-service HTTP endpoints used by the user center. A Retrofit interface declares
 * each request, and each public method builds the matching Observable and passes it, together with
 * the caller's Observer, to setSubscribe from BaseNetWork. Callers supply their parameters as
 * string maps, and the interface annotation, not the wrapper, decides whether a map goes into the
 * URL query or into a form body. Each endpoint answers with either BaseResponse or BaseResponse2,
 * so the observer type a method takes must match the return type its interface method declares.
 */
package com.obverex.dlexchange.activity.userCenter.model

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
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap

class UserCenterModel : BaseNetWork() {
    /**
     * The proxy is built once in init from the Retrofit that BaseNetWork supplies, so every call
     * on one model shares it. Each presenter that creates its own model also gets its own proxy.
     */
    val service: NetService

    init {
        service = getRetrofit().create(NetService::class.java)
    }

    /**
     * Logout takes no parameters.
     */
    fun loginOut(observer: Observer<BaseResponse>) {
        setSubscribe(service.loginOut(), observer)
    }

    fun getCode(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.getCode(map), observer)
    }

    fun updatePhone(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.updatePhone(map), observer)
    }

    fun restPassword(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.restPassword(map), observer)
    }

    fun getAgentDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getAgentDetail(map), observer)
    }

    /**
     * Both upload methods take a prebuilt multipart part, so the caller sets its form field name,
     * file name and content type when building it.
     */
    fun upLoadPicture(@Part part: MultipartBody.Part, observer: Observer<BaseResponse2>) {
        setSubscribe(service.upLoadPicture(part), observer)
    }

    fun photoupload(@Part part: MultipartBody.Part, observer: Observer<BaseResponse2>) {
        setSubscribe(service.photoupload(part), observer)
    }

    fun saveNotice(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.saveNotice(map), observer)
    }

    /**
     * The calling presenter supplies the paging and type keys, and this method adds nothing to the
     * map.
     */
    fun getNoticeList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getNoticeList(map), observer)
    }

    fun getAllNoticeList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getAllNoticeList(map), observer)
    }

    fun agentManagementList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.agentManagementList(map), observer)
    }

    fun agentSellerList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.agentSellerList(map), observer)
    }

    fun getAgentDetail2(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getAgentDetail2(map), observer)
    }

    fun getOfficesList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getOfficesList(map), observer)
    }

    fun changePerData(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.changePerData(map), observer)
    }

    fun getDepotUserDetail(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getDepotUserDetail(map), observer)
    }

    /**
     * Paths resolve against the base URL of the Retrofit from BaseNetWork, and the two upload
     * paths carry a /zuul prefix that the others lack.
     */
    interface NetService {
        @GET("/dljy-userservice/users/getCode")
        fun getCode(@QueryMap map: Map<String, String>): Observable<BaseResponse>

        @POST("/dljy-userservice/users/logout")
        fun loginOut(): Observable<BaseResponse>

        @PUT("/dljy-userservice/app/user/updatePhone")
        @FormUrlEncoded
        fun updatePhone(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @PUT("/dljy-userservice/app/user/userPassword")
        @FormUrlEncoded
        fun restPassword(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/dljy-userservice/app/user/getAgentDetail")
        fun getAgentDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @Multipart
        @POST("/zuul/dljy-userservice/external/fileupload")
        fun upLoadPicture(@Part filePart: MultipartBody.Part): Observable<BaseResponse2>

        @Multipart
        @POST("/zuul/dljy-userservice/users/photoupload")
        fun photoupload(@Part filePart: MultipartBody.Part): Observable<BaseResponse2>

        @POST("/dljy-userservice/notice/saveNotice")
        @FormUrlEncoded
        fun saveNotice(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         * For example, a map of currentPage=1 and pageSize=10 is sent as
         * ?currentPage=1&pageSize=10 in that order.
         */
        @GET("/dljy-userservice/notice/getNoticeList")
        fun getNoticeList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/notice/getAllNoticeList")
        fun getAllNoticeList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/agentManagementList")
        fun agentManagementList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("dljy-userservice/app/agent/agentSellerList")
        fun agentSellerList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>


        @GET("dljy-userservice/app/agent/getAgentDetail")
        fun getAgentDetail2(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @GET("/dljy-userservice/app/user/getAreaDepartment")
        fun getOfficesList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        @PUT("/dljy-userservice/app/user/userDetail")
        fun changePerData(@QueryMap map: Map<String, String>): Observable<BaseResponse>

        @GET("/dljy-userservice/depot/getDepotUserDetail")
        fun getDepotUserDetail(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

    }
}
