/*
 * Holds one payment record, with amounts as BigDecimal defaulting to zero and identifiers and
 * times as strings defaulting to empty.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * Every field is mutable and has a default, so an empty instance can be built; only outMytake
 * defaults to -1 instead of zero.
 */
data class PayRecordBean(
    var payID: String = "", //支付ID
    var apartID: String = "", //所属分期ID
    var payNumber: BigDecimal = BigDecimal.ZERO, //已还
    var payNonumber: BigDecimal = BigDecimal.ZERO, //还有
    var payPrice: BigDecimal = BigDecimal.ZERO, //已还保证金
    var payNoprice: BigDecimal = BigDecimal.ZERO,//还有保证金
    var payBizid: String = "",
    var crttime: String = "",
    var orderID: String = "", //订单ID
    var outMytake: Int = -1, //转出方接收
    var outID: String = "",
    var orderOutnum: String = "",
    var orderNum: BigDecimal = BigDecimal.ZERO, //总量
    var outStep: Int = 0,
    var lmdtime: String = ""
)
