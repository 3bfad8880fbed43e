/*
 * Declares four form-encoded POST calls that send or check SMS codes, each taking one "params"
 * string and returning an Observable of CommonResult.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TwoStepSMSVerifySendCodeApi {
    /**
     * Posts under an anonymous path, as smsCodeCheck also does, while the last two calls post
     * under appGeneralService.
     */
    @FormUrlEncoded
    @POST("anonymousWebGeneralService/registrerMessageSent")
    Observable<CommonResult<Map<String, String>>> sendSMSCode(@Field("params") String params);

    @FormUrlEncoded
    @POST("anonymousAppGeneralService/messageCheck")
    Observable<CommonResult<String>> smsCodeCheck(@Field("params") String params);

    /**
     * Returns a string map, whereas smsCodeCheck returns a bare string.
     */
    @FormUrlEncoded
    @POST("appGeneralService/resetGooleOrMessageCheck")
    Observable<CommonResult<Map<String, String>>> openSMSVerify(@Field("params") String params);

    @FormUrlEncoded
    @POST("appGeneralService/bankBindingMessageSent")
    Observable<CommonResult<Map<String, String>>> sendSMSVerifyCode(@Field("params") String params);

}
