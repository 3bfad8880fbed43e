/**
 * Holds one immutable record of 23 read-only properties of strings, doubles, two Ints and several
 * typed Any, which accept any non-null value; equals, hashCode, copy and toString cover all 23.
 */
data class LastData(
    val crttime: String,
    val dataAvgprice: Double,
    val dataCity: String,
    val dataCounty: String,
    val dataDealnumber: Double,
    val dataGbgrade: Any,
    val dataID: String,
    val dataMainmaxprice: Double,
    val dataMainminprice: Double,
    val dataMaxprice: Double,
    val dataMinprice: Double,
    val dataNumber: Any,
    val dataProvince: String,
    val dataRegiontype: Int,
    val dataTrantime: String,
    val dataType: Int,
    val dataYear: Any,
    val grainID: String,
    val grainIDStr: Any,
    val grainVariety: Any,
    val lmdtime: Any,
    val multiply: Any,
    val subtract: Any
)
