/*
 * Float, Double, String and BigDecimal arithmetic, each rounded HALF_UP to a given scale. Float
 * and String variants convert to BigDecimal first, do one operation, then round; the scale
 * defaults to 4 except where stated.
 */
package com.obverex.dlexchange.core.utils

import java.math.BigDecimal

object UtilsBigDecimal {

    /**
     * 小数点位数
     */
    const val DECIMAL_POINT_NUMBER = 2

    /**
     * 加法    decimalPoint为DECIMAL_POINT_NUMBER为两位小数,4是默认为保存四位小数
     */
    @JvmStatic
    fun add(d1: Float, d2: Float, decimalPoint: Int = 4): Float {
        // BigDecimal(Double) keeps the float's exact binary value (0.1f becomes about
        // 0.10000000149), so rounding to the scale hides that error, but toFloat can bring some
        // back.
        return BigDecimal(d1.toDouble()).add(BigDecimal(d2.toDouble())).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
            .toFloat()
    }
    @JvmStatic
    fun add2(d1: String, d2: String, decimalPoint: Int = 4): BigDecimal {
        // A string that is not a number, including an empty one, throws NumberFormatException.
        return BigDecimal(d1).add(BigDecimal(d2)).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * 加法
     */
    fun add3(d1: BigDecimal, d2: BigDecimal, decimalPoint: Int = 4): BigDecimal {
        return d1.add(d2).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
    }
    
    /**
     * 减法
     */
    @JvmStatic
    fun sub(d1: Float, d2: Float, decimalPoint: Int = 4): Float {
        return BigDecimal(d1.toDouble()).subtract(BigDecimal(d2.toDouble())).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
            .toFloat()
    }


    /**
     * 减法
     */
    fun sub2(d1: String, d2: String, decimalPoint: Int = 4): BigDecimal {
        return BigDecimal(d1).subtract(BigDecimal(d2)).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * 减法
     */
    fun sub3(d1: BigDecimal, d2: BigDecimal, decimalPoint: Int = 4): BigDecimal {
        return d1.subtract(d2).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * 减法
     */
    @JvmStatic
    fun sub(d1: Double, d2: Double): Double {
        // valueOf goes through Double.toString, so 0.1 stays 0.1; the scale is fixed at 2, e.g.
        // 1.005 - 0.001 = 1.004 gives 1.00.
        return BigDecimal.valueOf(d1).subtract(BigDecimal.valueOf(d2)).setScale(DECIMAL_POINT_NUMBER, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 乘法
     */
    @JvmStatic
    fun mul(d1: Float, d2: Float, decimalPoint: Int): Float {
        // The product is taken in float before any BigDecimal step, so float precision is lost
        // first and rounding only trims the result.
        val data = ((d1 * d2).toDouble().toString())

        return BigDecimal(data).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP).toFloat()
    }

    fun mul2(d1: String, d2: String, decimalPoint: Int): BigDecimal {
        return BigDecimal(d1).multiply(BigDecimal(d2)).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * 乘法
     */
    fun mul3(d1: BigDecimal, d2: BigDecimal, decimalPoint: Int = 4): BigDecimal {
        return d1.multiply(d2).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
    }

    /**
     * 除法
     */
    @JvmStatic
    fun div(d1: Float, d2: Float, decimalPoint: Int = 4): Float {
        // A zero divisor throws ArithmeticException. With scale 4, 2 / 3 gives 0.6667.
        return BigDecimal(d1.toDouble()).divide(BigDecimal(d2.toDouble()), decimalPoint, BigDecimal.ROUND_HALF_UP).setScale(decimalPoint, BigDecimal.ROUND_HALF_UP)
            .toFloat()
    }

    /**
     * 除法
     */
    fun div(d1: BigDecimal, d2: BigDecimal, decimalPoint: Int = 4): BigDecimal {
        // HALF_UP rounds ties away from zero, so -0.00005 at scale 4 becomes -0.0001.
        return d1.divide(d2, decimalPoint, BigDecimal.ROUND_HALF_UP)
    }
}
