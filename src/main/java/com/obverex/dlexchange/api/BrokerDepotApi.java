/*
 * Declares the settlement and depot endpoints for outbound requests, logistics costs, broker
 * assignment, warehousing, recheck and quality inspection. All are form-encoded POSTs carrying one
 * JSON string in the field params. Action calls answer with a String or Boolean inside
 * CommonResult, and the find and inspection calls return typed lists. findByBrokerOuthouseRequest
 * is the exception and returns a map of lists.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.MemberBroker;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.RecheckModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BrokerDepotApi {

    @FormUrlEncoded
    @POST("settlementService/findByOuthouseRequestConfirm")
    Observable<CommonResult<List<OuthouseRequestConfirmModel>>> findByOuthouseRequestConfirm(@Field("params") String json);

    @FormUrlEncoded
    @POST("settlementService/findByLogisticsCosts")
    Observable<CommonResult<List<DeliveryApplyModel>>> findByLogisticsCosts(@Field("params") String json);

    /**
     * This call and prepareForDelivery, brokerAssignment, logisticsCosts, brokerConfirmation and
     * brokerWarehousing below all post to settlementService and read only a String from the
     * result. chooseRecheckOrganization and saveHouse read a Boolean instead.
     */
    @FormUrlEncoded
    @POST("settlementService/outboundConfirmation")
    Observable<CommonResult<String>> outboundConfirmation(@Field("params") String json);
    /**
     * 发货前的处理
     */
    @FormUrlEncoded
    @POST("settlementService/prepareForDelivery")
    Observable<CommonResult<String>> prepareForDelivery(@Field("params") String json);
    /**
     * 经纪人指派
     */
    @FormUrlEncoded
    @POST("settlementService/brokerAssignment")
    Observable<CommonResult<String>> brokerAssignment(@Field("params") String json);
    /**
     * 物流费用
     */
    @FormUrlEncoded
    @POST("settlementService/logisticsCosts")
    Observable<CommonResult<String>> logisticsCosts(@Field("params") String json);
    /**
     * 经纪人确认
     */
    @FormUrlEncoded
    @POST("settlementService/brokerConfirmation")
    Observable<CommonResult<String>> brokerConfirmation(@Field("params") String json);
/**
 * 经纪人入库
 */
    @FormUrlEncoded
    @POST("settlementService/brokerWarehousing")
    Observable<CommonResult<String>> brokerWarehousing(@Field("params") String json);

    /**
     * 选择复检机构
     */
    @FormUrlEncoded
    @POST("settlementService/reviewSelection")
    Observable<CommonResult<Boolean>> chooseRecheckOrganization(@Field("params") String json);

    /**
     * The map values are raw Lists, so element types are left to the JSON converter and callers
     * must cast or convert each entry themselves.
     */
    @FormUrlEncoded
    @POST("settlementService/findByBrokerOuthouseRequest")
    Observable<CommonResult<Map<String, List>>> findByBrokerOuthouseRequest(@Field("params") String json);

    /**
     * 查询经纪人列表
     */
    @FormUrlEncoded
    @POST("settlementService/findByBrokerByID")
    Observable<CommonResult<List<MemberBroker>>> findBrokers(@Field("params") String json);


    /**
     * 获取品种质量属性
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/getQualityProperty")
    Observable<CommonResult<List<String>>> getProductQualityProperty(@Field("params") String json);

    /**
     * 保存入仓记录
     */
    @FormUrlEncoded
    @POST("appGeneralService/saveHouse")
    Observable<CommonResult<Boolean>> saveHouse(@Field("params") String json);


    /**
     * Returns a list of RecheckModel inside CommonResult. The two calls just above leave
     * settlementService: getProductQualityProperty goes to appGeneralDepotService and saveHouse
     * goes to appGeneralService.
     */
    @FormUrlEncoded
    @POST("settlementService/qualityInspection")
    public Observable<CommonResult<List<RecheckModel>>> qualityInspection(@Field("params") String json);

}
