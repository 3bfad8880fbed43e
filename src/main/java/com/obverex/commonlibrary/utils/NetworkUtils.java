/*
 * Asks ConnectivityManager whether the active network is a connected WiFi network; a missing
 * service or no active network counts as not WiFi.
 */
package com.obverex.commonlibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络工具类
 */
@SuppressWarnings(value = {"unused"})
public class NetworkUtils {

    /**
     * 当前是否连着WiFi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
