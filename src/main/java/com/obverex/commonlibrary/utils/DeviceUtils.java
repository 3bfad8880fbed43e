/*
 * Reads device information: the telephony device ID through TelephonyManager, and the model, SDK
 * level and release string from android.os.Build. Reading the device ID requires the platform's
 * phone-state permission.
 */
package com.obverex.commonlibrary.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

@SuppressWarnings(value = {"unused", "deprecation", "SameParameterValue"})
public class DeviceUtils {
    @SuppressLint("HardwareIds")
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager;
        // context.TELEPHONY_SERVICE is the static Context constant, reached through the instance.
        telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        return imei;
    }

    @SuppressLint("HardwareIds")
    public static String getIESI(Context context) {
        TelephonyManager telephonyManager;
        telephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
        String iesi = telephonyManager.getDeviceId();
        return iesi;
    }

    /**
     * <p>
     * 获取手机型号
     * </p>
     *
     * @return 型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * <p>
     * 获取系统SDK版本
     * </p>
     *
     * @return SDK版本号
     */
    public static int getSDKVersion() {
        // SDK_INT is the numeric API level, while getReleaseVersion returns the user-visible
        // version string.
        return Build.VERSION.SDK_INT;
    }

    /**
     * <p>
     * 获取手机系统版本号
     * </p>
     */
    public static String getReleaseVersion() {
        return Build.VERSION.RELEASE;
    }
}
