/*
 * Double arithmetic and number-to-text helpers built on BigDecimal.valueOf, which starts from the
 * double's shortest decimal string, so add(0.1, 0.2) gives 0.3.
 */
package com.obverex.commonlibrary.utils;

import java.math.BigDecimal;

/**
 * 精确计算工具类：加减乘用 BigDecimal，避免 0.1 + 0.2 这样的浮点误差
 */
@SuppressWarnings(value = {"unused"})
public class MathUtils {

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * v1 - v2
     */
    public static double reduce(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * 四舍五入保留 scale 位小数
     */
    public static double round(double v, int scale) {
        // round(2.345, 2) gives 2.35, because valueOf sees exactly 2.345 and not the binary value
        // just below it.
        return BigDecimal.valueOf(v).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 科学计数法转普通计数，并去掉末尾的0，如 1.0E-5 得 "0.00001"，25.0 得 "25"
     */
    public static String scientificCountingToCommon(double v) {
        return toPlain(BigDecimal.valueOf(v));
    }

    public static String scientificCountingToCommon(String v) {
        // new BigDecimal throws NumberFormatException for a string that is not a number.
        return toPlain(new BigDecimal(v));
    }

    private static String toPlain(BigDecimal decimal) {
        // Any zero, such as 0.0, returns "0" directly, without relying on how stripTrailingZeros
        // treats zero.
        if (decimal.signum() == 0) {
            return "0";
        }
        return decimal.stripTrailingZeros().toPlainString();
    }

    /**
     * 字符串转整数，小数部分舍去；空串或不是数字时为0
     */
    public static int stringToInt(String v) {
        try {
            // Parsing as a double first accepts "3.9" and "1e3"; the cast drops the fraction
            // toward zero, so "-3.9" gives -3, and values beyond the int range become
            // Integer.MAX_VALUE or MIN_VALUE.
            return (int) Double.parseDouble(v);
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }
}
