/*
 * Retrofit call that posts a single params form field to the mailbox verification path and
 * receives a CommonResult wrapping a string.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MailVerificationApi {
    @FormUrlEncoded
    @POST("appGeneralService/mailboxVerification")
    Observable<CommonResult<String>>sendMail(@Field("params") String params);
}
