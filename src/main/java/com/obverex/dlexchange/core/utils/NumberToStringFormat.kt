/*
 * Formats numbers as decimal text without trailing zeros.
 */
package com.obverex.dlexchange.core.utils

import java.math.BigDecimal

object NumberToStringFormat {
    /**
     * Float类型的数据转成string类型，并且小数点后面不含0
     * @param f Float需要处理的数据
     * @param scale Int 保留小数位数，默认为4,四舍五入
     */
    @JvmStatic
    fun floatToString(f: Float, scale: Int = 4): String {
        // Parsing f.toString() keeps the float's short text form, so 0.1f becomes 0.1 and not its
        // long binary expansion.
        val bigDecimalD1 = BigDecimal(f.toString())
        val bigDecimalD2 = BigDecimal(1.toString())
        // Dividing by one only applies the scale with half-up rounding: 1.23456 becomes 1.2346,
        // and 2.5000 is stripped to "2.5".
        return bigDecimalD1.divide(bigDecimalD2, scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString()
    }

    /**
     * 去除小数点后面多余的0，包括小数点
     * @param str String需要处理的数据
     */
    fun rvZeroAndDot(str: String): String {
        // The dot must come after the first character; for "2.00", the zeros are removed and then
        // the dot, giving "2".
        return if (str.indexOf(".") > 0) {
            //正则表达
            val consume = str.replace("0+?$".toRegex(), "")
            //如果是整数，去掉小数点
            consume.replace("[.]$".toRegex(), "")
        } else str
    }
}
