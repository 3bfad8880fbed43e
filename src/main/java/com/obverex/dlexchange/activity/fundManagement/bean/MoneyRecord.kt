/*
 * Holds one fund-management money record as a mutable data class that Android can pass between
 * components as a Parcelable, with every field defaulted so a record can be built with only some
 * fields given.
 */
package com.obverex.dlexchange.activity.fundManagement.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

import java.math.BigDecimal

/**
 * Parcelize generates the Parcelable writing and reading for each constructor property, so a
 * property added here is carried through parcels without extra code; Int codes default to -1 to
 * stay apart from real codes such as 0, money amounts default to zero and strings to empty.
 */
@Parcelize
data class MoneyRecord(
    var apartMaxton: BigDecimal = BigDecimal.ZERO, // 库存吨数
    var contractid: String = "", // 合同ID
    var contype: Int = -1, // 收款/付款 0 收款1 付款
    var crttime: String = "", // 签订时间
    var dealType: Int = -1, // 交易类型 0 充值2 提现5 保证金3 定金4 货款6
    var detailID: String = "",
    var detailOrderid: String = "", // 交易订单号
    var grainType: String = "", //  粮食分类ID全路径
    var grainTypeName: String = "",
    var grainVariety: String = "", // 粮食品种ID全路径
    var grainVarietyName: String = "",
    var inUserID: String = "", // 问收款人用户名 系统用户传system
    var inUserName: String = "",
    var money: BigDecimal = BigDecimal.ZERO,
    var number: String = "",
    var outTransport: Int = -1, // 物流方式   0 代办，1代谈
    var orderContract: String = "",
    var orderGbgrade: String = "",
    var orderGraingrade: String = "",
    var orderOutnum: String = "",
    var orderSerfee: BigDecimal = BigDecimal.ZERO, //服务费
    var orderYear: String = "",
    var outAgentprice: BigDecimal = BigDecimal.ZERO, //收取经纪费
    var outOutprice: BigDecimal = BigDecimal.ZERO, //单价金额
    var outLogistotal: BigDecimal = BigDecimal.ZERO, // 物流总费用
    var outLogisprice: BigDecimal = BigDecimal.ZERO,
    var outUserID: String = "", // 问付款人用户名 系统用户传system
    var outUserName: String = "",
    var payState: Int = -1, // <p>定金支付状态，0未支付，1已支付<br>保证金支付状态，0未支付，1已支付</p>
    var state: Int = -1, // 状态 0 完成
    var total: BigDecimal = BigDecimal.ZERO,
    var transactionPrice: BigDecimal = BigDecimal.ZERO,
    var type: String = ""// 收款/付款

) : Parcelable
