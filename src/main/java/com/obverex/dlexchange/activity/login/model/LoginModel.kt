/*
 * Sends the login, registration, verification-code, phone-change, upload and account-opening
 * requests of a user service. Each public method takes a parameter map, or one multipart part for
 * the upload. It gets the matching Observable from the Retrofit proxy of NetService and passes it,
 * together with the caller's Observer, to setSubscribe inherited from BaseNetWork. Results arrive
 * as BaseResponse or BaseResponse2 depending on the endpoint, so the caller must supply an
 * Observer of the matching type.
 */
package com.obverex.dlexchange.activity.login.model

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

class LoginModel : BaseNetWork() {
    /**
     * Built once per LoginModel from the inherited retrofit instance. The paths start with a
     * slash, so Retrofit resolves them from the host root of the base URL and drops any path the
     * base URL has.
     */
    val service: NetService = retrofit.create(NetService::class.java)

    // 密码登陆
    fun loginWithPsd(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        // The map is sent as form fields in the POST body.
        setSubscribe(service.loginWithPsd(map), observer)
    }

    // 获取验证码
    fun getVerCode(map: Map<String, String>, observer: Observer<BaseResponse>) {
        // The map is sent as URL query parameters of a GET.
        setSubscribe(service.getVerCode(map), observer)
    }

    // 注册
    fun goRegister(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.goRegister(map), observer)
    }

    // 重置密码
    fun resetPassword(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.resetPassword(map), observer)
    }

    // 获取用户信息
    fun getUserDetailData(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getUserDetailData(map), observer)
    }

    // 验证原手机号
    fun verifyCode(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.verifyCode(map), observer)
    }

    // 更换手机号
    fun updatePhone(map: Map<String, String>, observer: Observer<BaseResponse>) {
        // This is a PUT, but the map travels in the query string, not in a body.
        setSubscribe(service.updatePhone(map), observer)
    }

    /**
     * Posts the map as form fields to the realNameAuth path.
     */
    fun resetPsdWithPsd(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.resetPsdWithPsd(map), observer)
    }

    // 上传图片
    fun upLoadPicture(@Part part: MultipartBody.Part, observer: Observer<BaseResponse2>) {
        // The part is passed unchanged into a multipart POST; this is the only path prefixed with
        // /zuul.
        setSubscribe(service.upLoadPicture(part), observer)
    }

    // 获取账户编码
    fun getAccountCode(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.getAccountCode(map), observer)
    }

    // 获取期货商名称
    fun getAgent(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getAgent(map), observer)
    }

    // 开户
    fun openAccount(map: Map<String, String>, observer: Observer<BaseResponse>) {
        // The map is posted as form fields to the users openAccount path.
        setSubscribe(service.openAccount(map), observer)
    }

    // 期货公司挂靠
    fun logOnUserOrg(map: Map<String, String>, observer: Observer<BaseResponse>) {
        setSubscribe(service.logOnUserOrg(map), observer)
    }

    // 类型配置字典
    fun getTypeConfig(map: Map<String, String>, observer: Observer<BaseResponse2>) {
        setSubscribe(service.getTypeConfig(map), observer)
    }

    /**
     * Retrofit supplies the implementation. FormUrlEncoded POSTs put their maps in the body via
     * FieldMap, while the GET methods and the PUT use QueryMap. Retrofit rejects null keys or
     * values in these maps when the request is built.
     */
    interface NetService {
        // 密码登陆
        @FormUrlEncoded
        @POST("/dljy-userservice/external/login")
        fun loginWithPsd(@FieldMap map: Map<String, String>): Observable<BaseResponse2>

        // 获取验证码
        @GET("/dljy-userservice/external/getCode")
        fun getVerCode(@QueryMap map: Map<String, String>): Observable<BaseResponse>

        // 注册
        @FormUrlEncoded
        @POST("/dljy-userservice/external/webPersonLogOn")
        fun goRegister(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        // 重置密码
        @FormUrlEncoded
        @POST("/dljy-userservice/external/updatePassword")
        fun resetPassword(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        // 获取用户信息
        @GET("/dljy-userservice/users/userDetail")
        fun getUserDetailData(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        // 验证原手机号
        @FormUrlEncoded
        @POST("/dljy-userservice/users/verifyCode")
        fun verifyCode(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        // 更换手机号
        @PUT("/dljy-userservice/users/updatePhone")
        fun updatePhone(@QueryMap map: Map<String, String>): Observable<BaseResponse>

        /**
         * realNameAuth takes form fields like the other POSTs; its Kotlin name is resetPsdWithPsd.
         */
        @FormUrlEncoded
        @POST("/dljy-userservice/users/realNameAuth")
        fun resetPsdWithPsd(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        // 上传图片
        @Multipart
        @POST("/zuul/dljy-userservice/external/fileupload")
        fun upLoadPicture(@Part file: MultipartBody.Part): Observable<BaseResponse2>

        // 获取账户编码
        @GET("/dljy-userservice/external/getAccountCode")
        fun getAccountCode(@QueryMap map: Map<String, String>): Observable<BaseResponse>

        // 获取期货商名称
        @GET("/dljy-userservice/external/getAgent")
        fun getAgent(@QueryMap map: Map<String, String>): Observable<BaseResponse2>

        // 开户
        @FormUrlEncoded
        @POST("/dljy-userservice/users/openAccount")
        fun openAccount(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        // 期货公司挂靠
        @FormUrlEncoded
        @POST("/dljy-userservice/external/logOnUserOrg")
        fun logOnUserOrg(@FieldMap map: Map<String, String>): Observable<BaseResponse>

        // 类型配置字典
        @GET("/dljy-userservice/external/getTypeConfig")
        fun getTypeConfig(@QueryMap map: Map<String, String>): Observable<BaseResponse2>
    }
}
