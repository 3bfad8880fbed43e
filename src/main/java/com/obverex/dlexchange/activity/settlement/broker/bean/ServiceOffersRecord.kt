/*
 * Holds one flat, mutable record of an order together with its outbound shipment, depot, grain and
 * buyer and seller details, so the whole record can be passed between Android components as a
 * Parcelable. Text fields default to an empty string and the two grade fields default to "--", so
 * they can be shown directly. Amounts default to zero as BigDecimal, and the status codes default
 * to -1, a value outside every listed code.
 */
package com.obverex.dlexchange.activity.settlement.broker.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import java.math.BigDecimal

/**
 * Parcelize builds the parcel code from these constructor properties. Because every parameter has
 * a default, Kotlin also generates a no-argument constructor. outLogisprice is the only nullable
 * field, so readers must handle null there.
 */
@Parcelize
data class ServiceOffersRecord(
        var agentBugid: String = "",
        var agentSellid: String = "",
        var buyUserID: String = "",
        var buyUserName: String = "",
        var city: String = "",
        var county: String = "",
        var crttime: String = "",
        var depotArr: String = "",
        var depotID: String = "",
        var depotName: String = "",
        var depotNumber: String = "",
        var grainID: String = "",
        var grainTypeStr: String = "",
        var grainVariety: String = "",
        var grainVarietyStr: String = "",
        var orderContract: String = "",
        var orderGbgrade: String = "--",
        var orderGraingrade: String = "--",
        var orderID: String = "",
        var orderNumber: BigDecimal = BigDecimal.ZERO,
        var orderOutnum: String = "",
        var orderYear: String = "",
        var outAgentprice: BigDecimal = BigDecimal.ZERO,
        var outID: String = "",
        var outInendtime: String = "",
        var outLogisState: Int = -1, //0：否 申请物流运输或自带运输提货但未确定出库为否  1：是
        var outLogisprice: BigDecimal? = BigDecimal.ZERO, //物流运费
        var outLogisticsid: String = "",
        var outLogistotal: String = "",
        var outMytakeInstate: String = "",
        var outMytakeOutstate: String = "",
        var outNumber: BigDecimal = BigDecimal.ZERO,
        var outOutdate: String = "",
        var outOutstarttime: String = "",
        var outOutstate: Int = -1, //0：未开始 1：已完成 2：已撤销  3：仓库待确认 4：执行中
        var outStep: Int = -1, // 配置是否首次订单 0：不是 1：是
        var outTransport: Int = -1, //是否有物流 物流：1 自提：2
        var province: String = "",
        var resArr: String = "",
        var sellUserID: String = "",
        var sellUserName: String = "",
        var userBuyType: String = "", //买家类型 0：粮商 1：经纪人 2：油厂
        var orderProvince: String = "", //出库省份
        var orderCountry: String = "",	//出库县
        var depotNumName: String = "", //仓库编号名称
        var userSellType: String = ""	//卖家类型 0：粮商 1：经纪人
) : Parcelable
