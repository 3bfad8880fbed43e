/*
 * Wraps six depot-related HTTP endpoints. Each public method hands its parameter map or file part
 * to the Retrofit-built NetService, gets back an Observable and passes it with the caller's
 * Observer to the inherited setSubscribe. Lookups send the map as URL query parameters, the two
 * add calls send it as form-encoded POST fields, and the picture goes as one multipart part. The
 * add calls return BaseResponse, while the rest return BaseResponse2.
 */
package com.obverex.dlexchange.activity.depotManagement.model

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

class DepotManagementModel : BaseNetWork() {

    /**
     * Built once per model from the inherited retrofit instance and shared by every method, so the
     * interface is parsed only once for each model object.
     */
    val service: NetService = retrofit.create(NetService::class.java)


    fun getDepotList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        val result = service.getDepotList(map)
        setSubscribe(result, observer)
    }

    /**
     * 上传单个图片
     * */
    fun upLoadPicture(@Part part: MultipartBody.Part, observer: Observer<BaseResponse2>) {
        // The caller builds the part, including its form name and body, and this method passes it
        // on unchanged.
        val result = service.upLoadPicture(part)
        setSubscribe(result, observer)
    }

    fun getTypeConfig(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        var result = service.getTypeConfig(map)
        setSubscribe(result, observer)
    }

    fun addDepot(map: Map<String, String>, observer: Observer<BaseResponse>) {
        var result = service.addDepot(map)
        setSubscribe(result, observer)
    }

    fun addSubDepot(map: Map<String, String>, observer: Observer<BaseResponse>) {
        var result = service.addSubDepot(map)
        setSubscribe(result, observer)
    }

    fun getSubDepotList(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        var result = service.getSubDepotList(map)
        setSubscribe(result, observer)
    }

    interface NetService {
        /**
         * Paths start with "/", so Retrofit resolves them against the host of the base URL and
         * drops any path the base URL carries.
         */
        @GET("/dljy-userservice/app/agent/getDepotList")
        fun getDepotList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * Multipart turns the single part into a multipart/form-data request body.
         */
        @Multipart
        @POST("/zuul/dljy-userservice/external/fileupload")
        fun upLoadPicture(@Part file: MultipartBody.Part): Observable<BaseResponse2>

        @GET("/dljy-userservice/systems/getTypeConfig")
        fun getTypeConfig(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        /**
         * FormUrlEncoded is what lets FieldMap send each map entry as one name=value form field.
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/addDepot")
        fun addDepot(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/addSubDepot")
        fun addSubDepot(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        /**
         * This lookup sits under "depot" rather than "app/agent", unlike getDepotList.
         */
        @GET("/dljy-userservice/depot/getSubDepotList")
        fun getSubDepotList(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

    }
}
