/*
 * Declares one GET call whose full target URL is passed in at call time, with the reply decoded as
 * CommonResult<String>.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface TestApi {

    @GET
    Observable<CommonResult<String>> test(@Url String url);


}
