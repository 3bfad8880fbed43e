/*
 * Wraps a set of HTTP endpoints for agent depot orders, dealer lists, quality data, configuration
 * types and picture upload. The nested Retrofit interface declares each request, and a service
 * instance is built from the inherited retrofit when the model is constructed. Each public method
 * builds the matching Observable and hands it, with the caller's Observer, to the inherited
 * setSubscribe. Callers get results only through the Observer they pass, since no method returns a
 * value.
 */
package com.obverex.dlexchange.activity.agentFunction.model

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

class AgentFunctionModel : BaseNetWork() {
    /**
     * Built when the model is constructed, from the retrofit provided by BaseNetWork.
     */
    val service: NetService = retrofit.create(NetService::class.java)

    interface NetService{
        // Sends the file as one multipart part, and unlike the other paths this one starts with a
        // /zuul prefix.
        @Multipart
        @POST("/zuul/dljy-userservice/external/fileupload")//上传图片
        fun upLoadPicture(@Part file : MultipartBody.Part):Observable<BaseResponse2>

        // Each QueryMap entry becomes a URL query parameter, so an empty map sends the request
        // with no parameters.
        @GET("/dljy-userservice/app/agent/getDepotOrederList")
        fun getDepotOrederList(@QueryMap map: Map<String,String>):Observable<BaseResponse2>

        @GET("/dljy-userservice/systems/getConfigTypeMap")
        fun getConfigTypeMap():Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/getDealerList")
        fun getDealerList(@QueryMap map: Map<String,String>):Observable<BaseResponse2>

        @GET("/dljy-userservice/app/agent/getsellDealerList")
        fun getsellDealerList(@QueryMap map: Map<String,String>):Observable<BaseResponse2>

        @GET("/dljy-userservice/depot/quality")
        fun getQuality(@QueryMap map: Map<String,String>):Observable<BaseResponse2>

        // Unlike the GET calls, the map is sent as form fields in the request body, and the reply
        // is parsed as BaseResponse rather than BaseResponse2.
        @FormUrlEncoded
        @POST("/dljy-userservice/app/agent/addDepotOrder")
        fun addDepotOrder(@FieldMap map: Map<String,String>):Observable<BaseResponse>

        @GET("/dljy-userservice/app/agent/getDepotOrderDetail")
        fun getDepotOrderDetail(@QueryMap map: Map<String,String>):Observable<BaseResponse2>

    }

    fun upLoadPicture(@Part part: MultipartBody.Part, observer: Observer<BaseResponse2>){
        val observable = service.upLoadPicture(part)
        setSubscribe(observable, observer)
    }

    fun getDepotOrederList(map: Map<String,String>, observer: Observer<BaseResponse2>){
        val observable = service.getDepotOrederList(map)
        setSubscribe(observable, observer)
    }

    fun getConfigTypeMap( observer: Observer<BaseResponse2>){
        val observable=service.getConfigTypeMap()
        setSubscribe(observable,observer)
    }

    fun getDealerList(map: Map<String,String>, observer: Observer<BaseResponse2>){
        val observable=service.getDealerList(map)
        setSubscribe(observable,observer)
    }

    fun getsellDealerList(map: Map<String,String>, observer: Observer<BaseResponse2>){
        val observable=service.getsellDealerList(map)
        setSubscribe(observable,observer)
    }

    fun getQuality(map: Map<String,String>, observer: Observer<BaseResponse2>){
        val observable=service.getQuality(map)
        setSubscribe(observable,observer)
    }

    /**
     * Its Observer takes BaseResponse to match the interface method, so callers cannot reuse a
     * BaseResponse2 observer from the other calls here.
     */
    fun addDepotOrder(map: Map<String,String>, observer: Observer<BaseResponse>){
        val observable=service.addDepotOrder(map)
        setSubscribe(observable,observer)
    }

    fun getDepotOrderDetail(map: Map<String,String>, observer: Observer<BaseResponse2>){
        val observable=service.getDepotOrderDetail(map)
        setSubscribe(observable,observer)
    }
}
