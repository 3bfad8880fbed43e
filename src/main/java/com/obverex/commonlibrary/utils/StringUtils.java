/*
 * Null-tolerant string helpers: defaults for empty values, padding, numeric and boolean parsing,
 * percent formatting, colored spans and removal of repeated characters. The null and default
 * helpers treat null and "" alike through TextUtils.isEmpty, so callers get "" or a default
 * instead of null.
 */
package com.obverex.commonlibrary.utils;

import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import java.math.BigDecimal;

public class StringUtils {

    public static String nullToEmpty(@Nullable String string) {
        // Returns "" for both null and "", and the string itself otherwise.
        return TextUtils.isEmpty(string) ? "" : string;
    }

    /**
     * 空转默认
     */
    public static String nullToDefault(@Nullable String string, String defaultValue) {
        return !TextUtils.isEmpty(string) ? string : defaultValue;
    }

    public static String nullToDefault(@Nullable String string) {
        // Uses "--" as the placeholder for a null or empty value.
        return nullToDefault(string, "--");
    }

    public static String emptyToNull(@Nullable String string) {
        return isNullOrEmpty(string) ? null : string;
    }

    public static boolean isNullOrEmpty(@Nullable String string) {
        return TextUtils.isEmpty(string) || string.length() == 0;
    }

    /**
     * Left-pads to at least minLength; longer strings are returned unchanged. For example,
     * padStart("7", 3, '0') gives "007", and null is treated as "".
     */
    public static String padStart(String string, int minLength, char padChar) {
        String va = nullToEmpty(string);
        if (va.length() < minLength) {
            StringBuilder sb = new StringBuilder(minLength);
            for (int i = va.length(); i < minLength; i++) {
                sb.append(padChar);
            }
            sb.append(va);
            va = sb.toString();
        }
        return va;
    }

    /**
     * Right-pads the same way. For example, padEnd("ab", 4, '*') gives "ab**".
     */
    public static String padEnd(String string, int minLength, char padChar) {
        String va = nullToEmpty(string);
        if (va.length() < minLength) {
            StringBuilder sb = new StringBuilder(minLength);
            sb.append(va);
            for (int i = va.length(); i < minLength; i++) {
                sb.append(padChar);
            }
            va = sb.toString();
        }
        return va;
    }

    public static double toDouble(String out) {
        return StringUtils.isNullOrEmpty(out) ? 0.0 : Double.parseDouble(out);
    }

    public static int toInt(String out) {
        // Parses as a double and then truncates toward zero, so "3.9" gives 3 and "-3.9" gives -3.
        // Null or "" gives 0; other non-numeric text throws NumberFormatException.
        return StringUtils.isNullOrEmpty(out) ? 0 : (int) Double.parseDouble(out);
    }

    public static boolean toBoolean(String out) {
        // The check is case-sensitive: only the exact text "true" yields true.
        return !isNullOrEmpty(out) && out.equals("true");
    }

    public static String removeNumberAfterPoint(String s) {
        //去掉 . 后面的数字
        int pointIndex = s.indexOf(".");
        if (pointIndex < 0) {
            return s;
        }
        // Keeps the text before the first dot, so "12.50" gives "12". Text without a dot is
        // returned as is.
        return s.substring(0, pointIndex);
    }

    public static String changeToPercent(String s) {
        // Multiplies by 100 and rounds half-up to two decimals. String.valueOf then drops trailing
        // zeros, so "0.5" gives "50.0".
        double c = Double.parseDouble(s) * 100;
        BigDecimal one = new BigDecimal(c);
        double result = one.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return String.valueOf(result);
    }

    /**
     * <p>设置字符串颜色</p>
     * <p>
     * 开始位置 ,结束位置   indexStart  indexEnd
     *
     * @return spanText
     */
    public static SpannableString setStringColor(String str, Pair<int[], Integer>... pairs) {
        // Each pair holds {start, end} character offsets and a color int; pairs with fewer than
        // two offsets are skipped. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end
        // is colored too.
        SpannableString spanText = new SpannableString(str);
        for (Pair<int[], Integer> pair : pairs) {
            if (pair.first.length >= 2) {
                spanText.setSpan(new ForegroundColorSpan(pair.second), pair.first[0], pair.first[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spanText;
    }

    /**
     * Keeps only the first occurrence of each character, in order; for example "banana" gives
     * "ban". The running time is quadratic, because indexOf and lastIndexOf scan the whole string
     * at each position.
     */
    public static String removeSame(String s) {

        //保存
        StringBuffer bu = new StringBuffer();

        int len = s.length();

        for (int i = 0; i < len; i++) {
            //当前字符
            char c = s.charAt(i);
            //通过c，取得第一个索引位置，和最后一个索引位置
            //如果一样，说明该字符只出现一次，直接追加到bu中
            if (s.indexOf(c) == s.lastIndexOf(c)) {
                bu.append(c);
            } else {
                //不一样说明有重复的情况，判断是否与第一次出现的位置相同
                int number = s.indexOf(c);
                //如果与遍历的i位置相同，则保存
                if (number == i) {
                    bu.append(c);
                }
            }
        }
        return bu.toString();
    }
}
