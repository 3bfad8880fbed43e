/*
 * Carries one record's price figures, deal number, integer region and type codes and text fields,
 * with value-based equals, copy and toString from the data class.
 */
package com.obverex.dlexchange.activity.quotation.bean

/**
 * Only the String fields have defaults (empty strings); every Double, Int and Any field must be
 * given a value, and none of them accepts null.
 */
data class PresentData(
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
    val multiply: String? = "",
    val subtract: String? = ""
)
