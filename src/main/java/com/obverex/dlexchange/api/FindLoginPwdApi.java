/*
 * Declares two form-encoded POST endpoints under webGeneralService for recovering a login
 * password: one emails a validation code, and the other resets the password using the submitted
 * params.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FindLoginPwdApi {
    //发送验证码
    @FormUrlEncoded
    @POST("webGeneralService/emailSendValidateCode")
    Observable<CommonResult<String>> sendEmailCode(@Field("params") String params);
    //重置登录密码
    @FormUrlEncoded
    @POST("webGeneralService/resetPassword")
    Observable<CommonResult<Object>> resetPassWord(@Field("params") String params);

}
