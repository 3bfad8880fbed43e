/*
 * Declares the sign-up endpoints under clientApplyService: sending a verification code, listing
 * member brokers, registering a user, and opening enterprise or personal accounts. Each is a
 * form-encoded POST with one params field. The reply types differ: registration and enterprise
 * opening return ClientApplyModel, personal opening returns an org.json JSONObject, and the broker
 * list returns MemberBroker entries.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.ClientApplyModel;
import com.obverex.dlexchange.model.MemberBroker;

import io.reactivex.Observable;

import java.util.List;

import org.json.JSONObject;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterApi {
    // 发送验证码
    @FormUrlEncoded
    @POST("clientApplyService/sentVerificationCode")
    Observable<CommonResult<String>> sendVerificaitonCode(@Field("params") String params);
    // 获取经济点
    @FormUrlEncoded
    @POST("clientApplyService/findMemberBroker")
    Observable<CommonResult<List<MemberBroker>>> getBrokerList(@Field("params") String params);
    // 开通企业账户
    @FormUrlEncoded
    @POST("clientApplyService/companyOpenAccount")
    Observable<CommonResult<ClientApplyModel>> openEnterpriseAccount(@Field("params") String params);
    // 开通个人账户
    @FormUrlEncoded
    @POST("clientApplyService/openAccount")
    Observable<CommonResult<JSONObject>> openPersonalAccount(@Field("params") String params);
    // 用户注册
    @FormUrlEncoded
    @POST("clientApplyService/registerUser")
    Observable<CommonResult<ClientApplyModel>> register(@Field("params") String params);
}
