package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.UserModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 登录相关
 */

public interface LoginApi {

    /**
     * 密码登录（利用场景：1.验证码登录 2.谷歌验证登录）
     */
    @FormUrlEncoded
    @POST("/dalExchange/logon")
    Observable<CommonResult<String>> login(@Field("params") String params);

    /**
     * 用户校验
     */
    @FormUrlEncoded
    @POST("logonInfoService/getUserID")
    Observable<CommonResult<Map>> checkUser(@Field("params") String params);

    /**
     * 校验完成获取用户基本信息
     */
    @FormUrlEncoded
    @POST("logonInfoService/operationAuthority")
    Observable<CommonResult<UserModel>> getUserInfo(@Field("params") String params);

    /**
     * 忘记密码（利用场景：1.绑定谷歌验证码 2.验证码验证）
     */
    @FormUrlEncoded
    @POST("appGeneralService/forgetPassword")
    Observable<CommonResult<String>> forgetPassword(@Field("params") String params);

    /**
     * 提交绑定谷歌验证码
     */
    @FormUrlEncoded
    @POST("appGeneralService/updateForgetPassword")
    Observable<CommonResult<String>> updateForgetPassword(@Field("params") String params);

}
