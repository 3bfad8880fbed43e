/*
 * Thin wrappers that pass debug and error messages with their tag straight to android.util.Log.
 */
package com.obverex.commonlibrary.utils;

import android.util.Log;

/**
 * 日志工具类
 */
@SuppressWarnings(value = {"unused"})
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
