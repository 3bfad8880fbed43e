/*
 * Declares two form-encoded POST endpoints under webGeneralService for the fund password: one sets
 * it, and one reports that SMS verification has finished. Their payloads are typed Object and
 * String respectively.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SetFundPassWordApi {
    //绑定资金密码
    @FormUrlEncoded
    @POST("webGeneralService/setAccountPassword")
    Observable<CommonResult<Object>> setFundPwd(@Field("params") String params);

    //资金密码短信校验完成
    @FormUrlEncoded
    @POST("webGeneralService/messageCheckOver")
    Observable<CommonResult<String>> setFundSMSCheckOver(@Field("params") String params);

}
