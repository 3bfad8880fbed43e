package com.obverex.dlexchange.service;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装百度定位的 LocationClient，整个 App 共用一个（DLApplication 中创建）。
 */
public class LocationService {
    private final Object objLock = new Object();
    private LocationClient client;
    private LocationClientOption mOption;

    public LocationService(Context context) {
        synchronized (objLock) {
            if (client == null) {
                client = new LocationClient(context);
                // The default option is set before any start, so the first fix already uses high
                // accuracy with address.
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数；正在定位时先停止
     */
    public boolean setLocationOption(LocationClientOption option) {
        // A null option is rejected; the current option and running state stay as they are.
        if (option == null) {
            return false;
        }
        if (client.isStarted()) {
            // The client stays stopped afterwards; call start() again to resume locating.
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认定位参数：高精度，需要地址（省、市、区）
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once and then returned as the same object, so a caller that changes it changes the
        // default too.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setIsNeedAddress(true);
        }
        return mOption;
    }

    /**
     * 当前使用的定位参数
     */
    public LocationClientOption getOption() {
        // After setLocationOption this is the option given there, not the default.
        return client.getLocOption();
    }

    public void start() {
        synchronized (objLock) {
            // Calling start while started, or stop while stopped, does nothing.
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (objLock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
