package com.obverex.dlexchange.activity.settlement.barterer.bean

import java.math.BigDecimal

/**
 * An out order's detail as getOrderOutDetail returns it. Every field has a default, so a field
 * the reply lacks reads as empty (or -1, zero). Flags such as outMytake and outInvoice arrive as
 * text, e.g. "1" or "1.0"; outTransport is a number (1 rail, 2 water, 3 road).
 */
data class ConfirmQuotationBean(
    var outID: String = "",
    var orderOutnum: String = "",
    var orderContract: String = "",
    var grainTypeName: String = "",
    var grainVarietyName: String = "",
    var sellUserName: String = "",
    var userName: String = "",
    var totalAmount: BigDecimal = BigDecimal.ZERO,
    var depotName: String = "",
    var depotNumName: String = "",
    var depotAddress: String = "",
    var outOutdate: String = "",
    var outProvince: String = "",
    var outCity: String = "",
    var outCounty: String = "",
    var outAddress: String = "",
    var outClientname: String = "",
    var outClientphone: String = "",
    var outCardid: String = "",
    var outCardimg: String = "",
    var outCardbackimg: String = "",
    var outInvoice: String = "",
    var outMytake: String = "",
    var outAgentState: String = "",
    var outOutState: String = "",
    var outLogisticsid: String = "",
    var outTransport: Int = -1,
    var outLogisprice: String = "",
    var outAgentprice: String = "",
    var outOutpriceStr: String = "",
    var outLogistotal: String = "",
    var total: String = ""
)
