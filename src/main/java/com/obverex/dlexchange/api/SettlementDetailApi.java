/*
 * Declares form-encoded POST calls under the settlementService path. Each call sends one form
 * field named "params" holding a string the caller builds, and returns an RxJava Observable of the
 * server's CommonResult wrapper. Retrofit sends no request until that Observable is subscribed.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.RecheckModel;
import com.obverex.dlexchange.model.SettlementDetailModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettlementDetailApi {

    /**
     * Returns a single SettlementDetailModel, unlike the list-returning calls below.
     */
    @FormUrlEncoded
    @POST("settlementService/forDetails")
    Observable<CommonResult<SettlementDetailModel>> getDetail(@Field("params") String params);

    @FormUrlEncoded
    @POST("settlementService/warehouseReceiptQualityInspection")
    Observable<CommonResult<List<RecheckModel>>> warehouseReceiptQualityInspection
            (@Field("params") String params);

    /**
     * This call, the quality-inspection call, the service-fee call and findByMeasuringTools all
     * decode into List<RecheckModel>, so one model class has to fit all four responses.
     */
    @FormUrlEncoded
    @POST("settlementService/findByQualityInspection")
    Observable<CommonResult<List<RecheckModel>>> findByQualityInspection(@Field("params") String
                                                                                 params);

    @FormUrlEncoded
    @POST("settlementService/serviceFeeInquiry")
    Observable<CommonResult<List<RecheckModel>>> serviceFeeInquiry(@Field("params") String
                                                                           params);

    /**
     * The only call here whose payload is decoded as a string-to-string map rather than a model.
     */
    @FormUrlEncoded
    @POST("settlementService/findByServiceFeeInquiry")
    Observable<CommonResult<Map<String, String>>> findByServiceFeeInquiry(@Field("params") String
                                                                                  params);

    @FormUrlEncoded
    @POST("settlementService/findByMeasuringTools")
    Observable<CommonResult<List<RecheckModel>>> findByMeasuringTools(@Field("params") String
                                                                              params);
}
