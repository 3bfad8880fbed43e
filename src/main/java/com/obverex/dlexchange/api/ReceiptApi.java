/*
 * Declares three form-encoded POST lookups for receipts: recheck inspection results, the caller's
 * own receipts, and measuring instruments by user. The own-receipt and instrument lookups return
 * DepotNumModel lists, while the recheck query returns OuthouseRequestConfirmModel. The calls are
 * split between the appGeneralDepotService and settlementService prefixes.
 */
package com.obverex.dlexchange.api;

import com.obverex.commonlibrary.network.http.CommonResult;
import com.obverex.dlexchange.model.DepotNumModel;
import com.obverex.dlexchange.model.OuthouseRequestConfirmModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReceiptApi {

    /**
     * 复检查询
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/qualityInspectionfindByDepotNum")
    Observable<CommonResult<List<OuthouseRequestConfirmModel>>> getRecheckReceiptList(@Field("params") String params);
    /**
     * 获取自己仓单
     */
    @FormUrlEncoded
    @POST("appGeneralDepotService/onlyWarehouseReceipt")
    Observable<CommonResult<List<DepotNumModel>>> getSelfReceiptList(@Field("params") String params);


    /**
     * 根据userid查询公司的id的计量仪器
     */
    @FormUrlEncoded
    @POST("settlementService/measuringInstrumentInquiry")
    Observable<CommonResult<List<DepotNumModel>>> measuringInstrumentInquiry(@Field("params") String params);


}
