/*
 * Holds one row of a buyer's enquiry list as a mutable data class. Every property has a default,
 * so an instance can be built with no arguments and filled in field by field.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * Prices, tonnage and pay amounts are BigDecimal and default to zero. The state and batch codes
 * default to -1, so an unset code differs from a real 0, while orderTradmarket defaults to 0.
 */
data class BuyerEnquiryListItemBean(
    var apartID: String = "",
    var orderID: String = "",
    var userID: String = "",
    var userName: String = "",
    var orderQuotedID: String = "",
    var apartMaxprice: BigDecimal = BigDecimal.ZERO,
    var apartMaxton: BigDecimal = BigDecimal.ZERO,
    var orderTradmarket: Int = 0,
    var agentSellID: String = "",
    var agentBuyID: String = "",
    var agentBuyprice: BigDecimal = BigDecimal.ZERO,
    var agentSellState: Int = -1,
    var agentSellstate: Int = -1,
    var agentBuystate: Int = -1,
    var apartState: Int = -1,
    var apartPaybatch: Int = -1,
    var apartPaynumber: BigDecimal = BigDecimal.ZERO,
    var apartPaydate: String = "",
    var apartStockday: String = "",
    var crttime: String = "",
    var orderContract: String = "",
    var totalAmount: String = "",
    var orderConkey: String = ""
)
