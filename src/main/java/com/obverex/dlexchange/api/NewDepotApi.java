/*
 * Retrofit call that posts a single params form field to the dealer settlement path under
 * settlementService, not appGeneralService, and returns a list of SettlementResponse.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.SettlementResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewDepotApi {

    @FormUrlEncoded
    @POST("settlementService/dealerSettlementInterface")
    Observable<CommonResult<List<SettlementResponse>>> getSettlementList(@Field("params") String params);

}
