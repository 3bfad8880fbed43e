/*
 * Converts dp to pixels for chart drawing through one shared, stateless instance.
 */
package com.talranix.kedelllibrary.utils;

import android.content.Context;

/**
 * 图表用的工具类
 */
public class MyUtils {
    private static final MyUtils INSTANCE = new MyUtils();

    private MyUtils() {
    }

    public static MyUtils getInstance() {
        return INSTANCE;
    }

    /**
     * dp 转 px
     */
    public float dp2px(Context context, float dp) {
        // Multiplies by the screen's density factor with no rounding: 10 dp at density 2.0 gives
        // 20.0 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
