/*
 * Plain holder for one sell order's fields, with every property mutable and defaulted so an
 * instance can be built with no arguments.
 */
package com.obverex.dlexchange.bean

import java.math.BigDecimal

/**
 * Not a data class, so equality and toString come from Any; the price and quantities default to
 * BigDecimal.ZERO and the text fields to empty strings.
 */
class TrustSellOrderBean(
	var orderID: String = "",
	var userID : String = "",
	var userName: String = "",
	var orderQuotedid: String = "",
	var grainID: String = "", //粮种ID
	var grainTypeName: String = "",
	var grainVariety: String = "",
	var grainVarietyName: String = "",
	var orderGbgrade: String = "",
	var depotID: String = "",
	var depotName: String = "",
	var orderYear: String = "",
	var orderTradmarket: String = "",
	var orderTradmarketName: String = "",
	var orderQuotedprice: BigDecimal = BigDecimal.ZERO,
	var orderNumber: BigDecimal = BigDecimal.ZERO,
	var orderStartdate: String = "",
	var orderEnddate: String = "",
	var orderState: String = "",
	var orderRestNumber: BigDecimal = BigDecimal.ZERO,
	var orderDealnumber: BigDecimal = BigDecimal.ZERO,
	var multiply: String = "",
	var subtract: String = ""
) {
}
