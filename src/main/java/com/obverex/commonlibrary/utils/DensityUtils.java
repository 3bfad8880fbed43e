/*
 * Converts between dp, sp and pixels using the display metrics of the given Context, and reports
 * screen size in pixels. When the context is null, the converters return the input unchanged.
 */
package com.obverex.commonlibrary.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * <p>
 * 单位转换工具类
 *
 */

@SuppressWarnings(value = {"unused"})
public class DensityUtils {
    /**
     * 根据手机的分辨率将dp的单位转成px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest integer. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28 px.
        return context == null ? (int) dpValue : (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据手机的分辨率将px（像素）的单位转成dp
     */
    public static int px2dip(Context context, float pxValue) {
        return context == null ? (int) pxValue : (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据手机的分辨率将px（像素）的单位转成sp
     */
    public static float px2sp(Context context, Integer pxValue) {
        // Returns the unrounded float quotient. For example, 42 px at scaledDensity 3 gives 14.0
        // sp.
        return context == null ? pxValue : pxValue / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 根据手机的分辨率将sp的单位转成px
     */
    public static float sp2px(Context context, float spVal) {
        return context == null ? spVal : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, context.getResources().getDisplayMetrics());

    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
