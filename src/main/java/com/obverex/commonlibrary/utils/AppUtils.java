/*
 * Unrelated static helpers for an Android app: regex checks, reading asset text, list difference,
 * listing a package's activity classes, soft keyboard state and starting activities. None of them
 * keep state; each works only from the Context and arguments passed in. Failures in asset reading
 * and package lookup are printed and turned into empty results instead of being thrown.
 */
package com.obverex.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * App 相关工具类
 */
@SuppressWarnings(value = {"unused"})
public class AppUtils {

    /**
     * 字符串是否整个匹配正则
     */
    public static boolean isMatch(String str, String regex) {
        // Pattern.matches needs the whole string to match, so "ab" against "a" is false; a null
        // string gives false instead of a NullPointerException, while an invalid regex still
        // throws.
        return str != null && Pattern.matches(regex, str);
    }

    /**
     * 是否为 debug 包
     */
    public static boolean isDebugVersion(Context context) {
        // The flag comes from the installed package's application info, so it reflects how the
        // package was built, not whether a debugger is attached.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 读取 assets 下的文本文件；读取失败返回空串
     */
    public static String readStringFromAssets(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Reads in 4096-byte chunks until read returns -1, then decodes all bytes at once as
            // UTF-8, so a multi-byte character split across two chunks still decodes correctly.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The finally block closes the stream on both the success and the failure path;
            // inputStream is still null when open itself failed, so there is nothing to close
            // then.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 返回 all 中有而 part 中没有的元素，按 all 的顺序
     */
    public static List<String> compare(List<String> part, List<String> all) {
        List<String> result = new ArrayList<>();
        for (String str : all) {
            // contains is a linear search, so the cost grows with part size times all size;
            // duplicates in all are each kept. Example: part [a] and all [a, b, b] give [b, b].
            if (!part.contains(str)) {
                result.add(str);
            }
        }
        return result;
    }

    /**
     * 包中声明的所有 Activity 类，去掉 excludeList 中的
     */
    public static List<Class> getActivitiesClass(Context context, String packageName, List<Class> excludeList) {
        List<Class> result = new ArrayList<>();
        try {
            // GET_ACTIVITIES is needed for the activities array to be filled in; an unknown
            // package name ends in the NameNotFoundException branch and returns an empty list.
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities;
            if (activities == null) {
                return result;
            }
            for (ActivityInfo info : activities) {
                try {
                    // Class.forName uses this class's loader; a class it can't find is printed and
                    // skipped, and the rest are still returned.
                    Class<?> clazz = Class.forName(info.name);
                    if (excludeList == null || !excludeList.contains(clazz)) {
                        result.add(clazz);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 软键盘是否正在为 view 输入
     */
    public static boolean isShowSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive(view) tells whether the view is the input method's current target, which by
        // itself does not prove the keyboard is on screen.
        return imm != null && imm.isActive(view);
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard for the window the view belongs to; flags 0 hide it whether it
            // was shown implicitly or explicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 会话失效时打开登录页，登录后回到原来的页面
     */
    public static void reLoginWithIntent(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * 清空任务栈，从 intent 指向的页面（启动页）重新开始
     */
    public static void restartApplicationWithIntent(Activity activity, Intent intent) {
        // NEW_TASK with CLEAR_TASK removes every activity of the target task before the new one
        // starts, so back does not return to old pages; finish also closes the calling activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
