/*
 * Five form-POST queries that each return a list in CommonResult and take their request as a JSON
 * string in the params field. Revoked orders and historical commissions come from
 * appGeneralService. Bills of lading, brokerage fees and deferred deliveries come from
 * settlementService.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CommissionModel;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.OutboundNotificationModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.model.WithdrawalModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DealerTradeQueryApi {

    @FormUrlEncoded
    @POST("appGeneralService/withdrawalOrder")
    Observable<CommonResult<List<WithdrawalModel>>> queryRevokeOrderList(@Field("params") String json);

    @FormUrlEncoded
    @POST("settlementService/billOfLading")
    Observable<CommonResult<List<SettlementResponse>>> queryOutStorageReceiptList(@Field("params") String json);

    /**
     * Brokerage fee rows reuse DeliveryApplyModel, the type BrokerDepotApi.findByLogisticsCosts
     * also returns, so a change to that model affects both calls.
     */
    @FormUrlEncoded
    @POST("settlementService/brokerageFeeInquiry")
    Observable<CommonResult<List<DeliveryApplyModel>>> queryBrokerCoverChargeList(@Field("params") String json);

    @FormUrlEncoded
    @POST("settlementService/findBydeferredDelivery")
    Observable<CommonResult<List<OutboundNotificationModel>>> queryDelayOutStorageList(@Field("params") String json);

    @FormUrlEncoded
    @POST("appGeneralService/historicalCommission")
    Observable<CommonResult<List<CommissionModel>>> queryHistoryOrderList(@Field("params") String json);
}
