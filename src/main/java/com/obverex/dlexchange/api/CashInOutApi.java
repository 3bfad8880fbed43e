/*
 * Two form POSTs on appGeneralService, both taking a JSON params field: one moves money in or out
 * and reports success as a Boolean, and the other lists past transfers as IOMoneyTransactionModel
 * records.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.IOMoneyTransactionModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CashInOutApi {

    @FormUrlEncoded
    @POST("appGeneralService/moneyIO")
    Observable<CommonResult<Boolean>> cashInOut(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/getIOMoneyTrans")
    Observable<CommonResult<List<IOMoneyTransactionModel>>> queryCashInOut(@Field("params") String json);
}
