/*
 * Watches connectivity broadcasts through one shared receiver and tells the registered observers
 * when the network kind changes. registerReceiver must run before any change is seen, and it seeds
 * the last known type. onReceive then compares each broadcast with that type, and only a real
 * change is passed to the observers.
 */
package com.obverex.dlexchange.utils.networkreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络状态变化广播：在 Application 中动态注册，网络连上或断开时通知所有观察者。
 */
public class NetStateChangeReceiver extends BroadcastReceiver {

    /**
     * Every static method acts on this one instance, so registering and unregistering refer to the
     * same receiver.
     */
    private static final NetStateChangeReceiver INSTANCE = new NetStateChangeReceiver();

    private final List<NetStateChangeObserver> mObservers = new ArrayList<>();
    /**
     * The last reported type; it is replaced only when a broadcast brings a different one.
     */
    private NetworkType mType = NetworkType.NETWORK_OTHER;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetworkType type = getNetworkType(context);
            // 注册时系统会立刻发一次粘性广播，状态没变的不再通知
            if (type == mType) {
                return;
            }
            mType = type;
            // Looping over a copy lets an observer unregister itself inside the callback.
            for (NetStateChangeObserver observer : new ArrayList<>(mObservers)) {
                // A switch between two connected kinds, such as WIFI to MOBILE, calls
                // onNetConnected with the new type.
                if (type == NetworkType.NETWORK_NO) {
                    observer.onNetDisconnected();
                } else {
                    observer.onNetConnected(type);
                }
            }
        }
    }

    private static NetworkType getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as NETWORK_NO.
        if (info == null || !info.isConnected()) {
            return NetworkType.NETWORK_NO;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.NETWORK_WIFI;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.NETWORK_MOBILE;
        }
        // Connected networks other than Wi-Fi and mobile all report NETWORK_OTHER.
        return NetworkType.NETWORK_OTHER;
    }

    public static void registerReceiver(Context context) {
        // Seeding the state first makes the broadcast that arrives right after registration equal
        // to it, so observers are not called.
        INSTANCE.mType = getNetworkType(context);
        context.registerReceiver(INSTANCE, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static void unregisterReceiver(Context context) {
        // Android throws IllegalArgumentException if the receiver is not registered at this point.
        context.unregisterReceiver(INSTANCE);
    }

    public static void registerObserver(NetStateChangeObserver observer) {
        // Null and repeated observers are ignored, so each one is called at most once per change.
        if (observer != null && !INSTANCE.mObservers.contains(observer)) {
            INSTANCE.mObservers.add(observer);
        }
    }

    public static void unregisterObserver(NetStateChangeObserver observer) {
        if (observer != null) {
            INSTANCE.mObservers.remove(observer);
        }
    }
}
