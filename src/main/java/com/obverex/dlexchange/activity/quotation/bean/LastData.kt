/*
 * Holds one immutable record of price, location and grain fields; as a data class it gets equals,
 * hashCode, toString and copy generated from its constructor properties.
 */
package com.obverex.dlexchange.activity.quotation.bean

/**
 * Only the nullable String properties have defaults and may be omitted; each Double, Int and Any
 * property must be passed, and the Any ones accept any non-null value.
 */
data class LastData(
    val crttime: String? = "",
    val dataAvgprice: Double,
    val dataCity: String? = "",
    val dataCounty: String? = "",
    val dataDealnumber: Double,
    val dataGbgrade: Any,
    val dataID: String? = "",
    val dataMainmaxprice: Double,
    val dataMainminprice: Double,
    val dataMaxprice: Double,
    val dataMinprice: Double,
    val dataNumber: Any,
    val dataProvince: String? = "",
    val dataRegiontype: Int,
    val dataTrantime: String? = "",
    val dataType: Int,
    val dataYear: Any,
    val grainID: String? = "",
    val grainIDStr: Any,
    val grainVariety: Any,
    val lmdtime: Any,
    val multiply: Any,
    val subtract: Any
)
