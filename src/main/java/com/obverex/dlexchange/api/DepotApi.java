/*
 * Declares the Retrofit endpoints for warehouse receipts (depot numbers): registration, lookup,
 * cancellation, and the reference data used around them such as provinces, products, measuring
 * instruments, houses, countries and quality properties. It also covers the settlement flow:
 * settlement lists, outbound requests and notifications, delivery applications, invoices, buyer
 * and broker confirmations, and deferred delivery. Every method is a form-encoded POST that sends
 * one field named params and returns an RxJava Observable of CommonResult wrapping the typed
 * payload. Callers build the params string and subscribe to run the request, so the Retrofit
 * instance needs an RxJava call adapter. Paths are relative and resolve against that instance's
 * base URL, spread over the appGeneralDepotService, appGeneralService, settlementService and
 * clientApplyService prefixes. No method here depends on another, so any order between calls is
 * left to the callers.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.CountryModel;
import com.obverex.dlexchange.model.DalInstrumentModel;
import com.obverex.dlexchange.model.DeliveryApplyModel;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.HouseModel;
import com.obverex.dlexchange.model.OutboundNotificationModel;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;
import com.obverex.dlexchange.model.OuthouseRequestModel;
import com.obverex.dlexchange.model.ProductModel;
import com.obverex.dlexchange.model.ProvinceModel;
import com.obverex.dlexchange.model.SettlementResponse;
import com.obverex.dlexchange.model.TraderUserResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 现货采购
 */

public interface DepotApi {

    /**
     * 仓单注册
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/appSaveDepotNum")
    Observable<CommonResult<DepotNumModel>> saveOriginReceipt(@Field("params") String params);

    /**
     * 注册时查询仓单号是否被使用
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/findDepotNumForAppBroker")
    Observable<CommonResult<List<DepotNumModel>>> brokerQueryReceipt(@Field("params") String params);

    /**
     * 根据id查询是否存在或查询所有数据
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/findDepotNumByCondition")
    Observable<CommonResult<List<DepotNumModel>>> findDepotNumByCondition(@Field("params") String params);


    /**
     * 保存仓单
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/addDepotNumForWeb")
    Observable<CommonResult<DepotNumModel>> saveReceipt(@Field("params") String params);

    /**
     * 游标无仓单注册
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/findNoDepotNum")
    Observable<CommonResult<List<DepotNumModel>>> getUnregistedReceipt(@Field("params") String params);

    /**
     * 仓单注销
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/updateDepotStatus")
    Observable<CommonResult<DepotNumModel>> unregisterReceipt(@Field("params") String params);

    /**
     * Although it sits among the depot calls, this goes to the appGeneralService prefix and
     * returns a list of ProvinceModel. It still takes a params field like every other method here,
     * so callers must send one even when they want every province.
     */
    @FormUrlEncoded
    @POST("appGeneralService/getAllProvinceDetail")
    Observable<CommonResult<List<ProvinceModel>>> getAllProvinceDetail(@Field("params") String params);

    /**
     * 采购委托
     */
    @FormUrlEncoded
    @POST("appGeneralService/commission")
    Observable<CommonResult<Boolean>> commissionSell(@Field("params") String params);

    /**
     * 接收发送验证码
     */
    @FormUrlEncoded
    @POST("appGeneralService/verificationCode")
    Observable<CommonResult<String>> sendSms(@Field("params") String params);

    // 获取货检仓单幅度
    @FormUrlEncoded
    @POST("appGeneralDepotService/findByProduct")
    Observable<CommonResult<List<ProductModel>>> findByProduct(@Field("params") String params);

    // 获取计量仪器
    @FormUrlEncoded
    @POST("appGeneralDepotService/findByInstrument")
    Observable<CommonResult<List<DalInstrumentModel>>> findByInstrument(@Field("params") String params);

    /**
     * 个人信息查询
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/findByMemberClientBroker")
    Observable<CommonResult<List<TraderUserResponseModel>>> findByMember(@Field("params") String params);

    /**
     * 获取仓库信息
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/findByHouse")
    Observable<CommonResult<List<HouseModel>>> findByHouse(@Field("params") String params);

    /**
     * 获取所有产地
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/findAllCountrys")
    Observable<CommonResult<List<CountryModel>>> findAllCountrys(@Field("params") String params);

    /**
     * 获取所有质量属性
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/getQualityProperty")
    Observable<CommonResult<List<String>>> getQualityProperty(@Field("params") String params);

    /**
     * The reply is declared as a concrete HashMap of string keys to string values, while
     * saveProductRank below declares the Map interface. Callers of this method can use HashMap
     * methods on the payload without a cast.
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/appSaveMeasuringInstrument")
    Observable<CommonResult<HashMap<String, String>>> saveMeasuring(@Field("params") String params);

    /**
     * Saves product rank data through the depot service and returns a string-to-string Map. The
     * map's keys are set by the server, so callers must read them by name rather than by position.
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/appSaveProductRank")
    Observable<CommonResult<Map<String, String>>> saveProductRank(@Field("params") String params);

    /**
     * Broker-side settlement query. It returns the same SettlementResponse list type as
     * getSettlementList below, so one piece of display code can handle the result of either call.
     */
    @FormUrlEncoded
    @POST("settlementService/brokerSettlement")
    Observable<CommonResult<List<SettlementResponse>>> getBrokerSettlementList(@Field("params") String params);

    /**
     * Dealer-side counterpart of getBrokerSettlementList, differing only in the settlementService
     * path it posts to.
     */
    @FormUrlEncoded
    @POST("settlementService/dealerSettlementInterface")
    Observable<CommonResult<List<SettlementResponse>>> getSettlementList(@Field("params") String params);

    /**
     * Although it sits under settlementService, this history query returns its rows as
     * DepotNumModel, the same model the receipt lookups above return.
     */
    @FormUrlEncoded
    @POST("settlementService/findByFranchiseeHistory")
    Observable<CommonResult<List<DepotNumModel>>> findByFranchiseeHistory(@Field("params") String params);

    //委托提货
    @FormUrlEncoded
    @POST("settlementService/findByOuthouseRequest")
    Observable<CommonResult<List<OuthouseRequestModel>>> findByOuthouseRequest(@Field("params") String params);


    //查询出库预约
    @FormUrlEncoded
    @POST("settlementService/findByOutboundNotification")
    Observable<CommonResult<List<OutboundNotificationModel>>> findByOutboundNotification(@Field("params") String params);
    //查询联系单
    @FormUrlEncoded
    @POST("settlementService/forDetails")
    Observable<CommonResult<Map<String, Object>>> getFormDetail(@Field("params") String params);


    //保存结算单
    @FormUrlEncoded
    @POST("settlementService/saveSettlement")
    Observable<CommonResult<String>> saveSettlement(@Field("params") String params);


    //确认收到发票
    @FormUrlEncoded
    @POST("settlementService/confirmReviceInvoice")
    Observable<CommonResult<String>> confirmReviceInvoice(@Field("params") String params);

    //延期交收
    @FormUrlEncoded
    @POST("settlementService/deferredDelivery")
    Observable<CommonResult<String>> saveDeferredDelivery(@Field("params") String params);

    //仓单申请交割查询
    @FormUrlEncoded
    @POST("settlementService/findByDeliveryApply")
    Observable<CommonResult<List<DeliveryApplyModel>>> findByDeliveryApply(@Field("params") String params);

    //仓单确认查询
    @FormUrlEncoded
    @POST("settlementService/findByConfirmationInquiry")
    Observable<CommonResult<List<DeliveryApplyModel>>> findByConfirmationInquiry(@Field("params") String params);


    //出库申请确认查询
    @FormUrlEncoded
    @POST("settlementService/findByOuthouseRequestConfirm")
    Observable<CommonResult<List<OuthouseRequestConfirmModel>>> findByOuthouseRequestConfirm(@Field("params") String params);



    //查询交易商
    @FormUrlEncoded
    @POST("clientApplyService/dealerInquiry")
    Observable<CommonResult<List<HashMap<String, String>>>> searchTrader(@Field("params") String params);


    //确认提货
    @FormUrlEncoded
    @POST("settlementService/confirmOutOfTheLibrary")
    Observable<CommonResult<String>> confirmOutOfTheLibrary(@Field("params") String params);

    //发票
    @FormUrlEncoded
    @POST("settlementService/invoice")
    Observable<CommonResult<String>> invoice(@Field("params") String params);

    //买家确认
    @FormUrlEncoded
    @POST("settlementService/buyerConfirmation")
    Observable<CommonResult<String>> buyerConfirmation(@Field("params") String params);

    //经纪点仓单确认
    @FormUrlEncoded
    @POST("settlementService/buyerWarehousing")
    Observable<CommonResult<String>> buyerWarehousing(@Field("params") String params);

    //联系单 重置密码..
    @FormUrlEncoded
    @POST("settlementService/resetPassword")
    Observable<CommonResult<String>> resetPassword(@Field("params") String params);


}
