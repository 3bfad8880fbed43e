package com.bin.david.form.utils;

import android.content.Context;

/**
 * Stand-in for SmartTable's DensityUtils (not served by the registry): dp to pixels.
 */
public class DensityUtils {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
