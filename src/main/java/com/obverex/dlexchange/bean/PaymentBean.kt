/*
 * Holds a flat, mutable record of IDs, grain details, BigDecimal amounts and date strings; nothing
 * here computes or checks the amounts, so any link between the total, paid and unpaid fields rests
 * on the code that fills them.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * Every property has a default, so an instance can be built with no arguments and filled field by
 * field; data-class equality uses BigDecimal.equals, which also compares scale, so 1.0 and 1.00
 * differ.
 */
data class PaymentBean(
    var userID: String = "",
    var orderID: String = "",
    var outID: String = "",
    var apartID: String = "",
    var role: Int = 0,
    var grainID: String = "",
    var orderTradmarket: Int? = null,
    var orderTradmarketName: String = "",
    var orderContract: String = "",
    var grainTypeName: String = "",
    var grainVariety: String = "",
    var grainVarietyName: String = "",
    var orderGbgrade: String = "",
    var orderYear: String = "",
    var userName: String = "",
    var sellUserID: String = "",
    var sellUserName: String = "",
    var depotName: String = "",
    var agentBuyprice: BigDecimal = BigDecimal.ZERO,
    var finalPrice: BigDecimal = BigDecimal.ZERO,
    var orderNum: BigDecimal = BigDecimal.ZERO,
    var totalPrice: BigDecimal = BigDecimal.ZERO,
    var paymentPrice: BigDecimal = BigDecimal.ZERO,
    var paymentNum: BigDecimal = BigDecimal.ZERO,
    var unPaymentPrice: BigDecimal = BigDecimal.ZERO,
    var unPaymentNum: BigDecimal = BigDecimal.ZERO,
    var transactionDate: String = "",
    var lastPaymentDate: String = "",
    var lastOutStockDate: String = ""
)
