/*
 * Reads and writes strings and booleans in one private SharedPreferences file, whose name is kept
 * in a static field. initSharedPreferenceName should run before any read or write, since each call
 * looks up the file by the current name, and a later rename switches to a different file; until
 * then "commonlibrary" is used.
 */
package com.obverex.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，所有数据存在同一个文件里，文件名由 initSharedPreferenceName 设置
 * （BaseApplication 用包名）。
 */
@SuppressWarnings(value = {"unused"})
public class PreferencesUtils {
    private static String PREFERENCE_NAME = "commonlibrary";

    public static void initSharedPreferenceName(String name) {
        PREFERENCE_NAME = name;
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously on the calling thread and reports whether the write reached
        // storage, which is the boolean these put methods return.
        return getPreferences(context).edit().putString(key, value).commit();
    }

    /**
     * 没有该值时返回 null
     */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return getPreferences(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 没有该值时返回 false
     */
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}
