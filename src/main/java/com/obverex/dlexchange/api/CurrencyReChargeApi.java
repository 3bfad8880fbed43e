/*
 * Retrofit declaration that posts a single params form field to the findFundAddress path and
 * returns the deposit addresses as a list of CurrencyReChargeModel.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CurrencyReChargeModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CurrencyReChargeApi {
    @FormUrlEncoded
    @POST("appGeneralService/findFundAddress")
    Observable<CommonResult<List<CurrencyReChargeModel>>> queryRechargeAddress(@Field("params") String params);
}
