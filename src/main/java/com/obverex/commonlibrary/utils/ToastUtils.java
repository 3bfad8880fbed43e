/*
 * Shows a Toast using BaseApplication.getInstance() as the context, so no Activity is needed. The
 * one-argument form uses Toast.LENGTH_SHORT.
 */
package com.obverex.commonlibrary.utils;

import android.widget.Toast;

import com.obverex.commonlibrary.BaseApplication;

@SuppressWarnings(value = {"unused", "WeakerAccess"})
public class ToastUtils {

    /**
     * 弹出土司
     *
     * @param toast 土司内容
     */
    public static void showToast(String toast) {
        ToastUtils.showToast(toast,Toast.LENGTH_SHORT);
    }

    /**
     * 弹出土司
     *
     * @param toast 土司内容
     * @param duration 时间
     */
    public static void showToast(String toast, int duration) {
        Toast.makeText(BaseApplication.getInstance(), toast, duration).show();
    }

}
