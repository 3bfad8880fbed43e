/**
 * Holds one immutable record of text, numeric and loosely typed values; as a data class it gets
 * value-based equals, hashCode, toString and copy, and every property is non-null, including the
 * ones typed Any.
 */
data class PresentData(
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
    val multiply: String,
    val subtract: String
)
