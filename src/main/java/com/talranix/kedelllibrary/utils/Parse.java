/*
 * Turns loose values into doubles and doubles into display strings, rounding half up through
 * BigDecimal and scaling large magnitudes by 万 (10000) or 亿 (100000000), all through one shared,
 * stateless instance.
 */
package com.talranix.kedelllibrary.utils;

import java.math.BigDecimal;

/**
 * 数据解析与格式化
 */
public class Parse {
    private static final double WAN = 10000;
    private static final double YI = 100000000;
    private static final Parse INSTANCE = new Parse();

    private Parse() {
    }

    public static Parse getInstance() {
        return INSTANCE;
    }

    /**
     * 转为 double；null、空串或不是数字时为0
     */
    public double parseDouble(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            // The text is trimmed first, so " 12.5 " gives 12.5; text that still is not a number
            // falls to the catch and gives 0.
            return Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * null 转为空串，其他转为字符串
     */
    public String isNull(Object value) {
        return value == null ? "" : value.toString();
    }

    /**
     * 保留两位小数
     */
    public String parse2String(double value) {
        return parse2String(value, 2);
    }

    /**
     * 四舍五入保留 num 位小数，如 (3.14159, 2) 得 "3.14"
     */
    public String parse2String(double value, int num) {
        // NaN and the infinities are mapped to 0 because BigDecimal.valueOf would throw
        // NumberFormatException on them.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            value = 0;
        }
        // A negative num counts as 0 decimals; valueOf goes through the double's shortest decimal
        // text, so 2.675 gives "2.68" rather than the binary value's "2.67".
        return BigDecimal.valueOf(value).setScale(Math.max(num, 0), BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 带中文单位，保留两位小数
     */
    public String parse2CNString(double value) {
        return parse2CNString(value, 2);
    }

    /**
     * 带中文单位：绝对值过亿用"亿"，过万用"万"，单位前的数保留 num 位小数，如 (123456, 2) 得 "12.35万"
     */
    public String parse2CNString(double value, int num) {
        double abs = Math.abs(value);
        // The magnitude is compared, so negatives get units too: -123456 gives "-12.35万". Rounding
        // can pass the next unit: 99999999 with num 2 gives "10000.00万".
        if (abs >= YI) {
            return parse2String(value / YI, num) + "亿";
        } else if (abs >= WAN) {
            return parse2String(value / WAN, num) + "万";
        }
        return parse2String(value, num);
    }

    /**
     * 同 parse2CNString；不到一万时 keepDecimals 为 false 则取整显示（成交量）
     */
    public String parse2CNStringWan(double value, int num, boolean keepDecimals) {
        // With keepDecimals false, 1234.6 gives "1235"; from 10000 up in magnitude it behaves like
        // parse2CNString.
        if (Math.abs(value) < WAN && !keepDecimals) {
            return parse2String(value, 0);
        }
        return parse2CNString(value, num);
    }
}
