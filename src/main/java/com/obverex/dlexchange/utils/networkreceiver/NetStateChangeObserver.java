package com.obverex.dlexchange.utils.networkreceiver;

/**
 * Receives network state changes; connect reports the new network type.
 */
public interface NetStateChangeObserver {

    /**
     * 网络连接
     *
     * @param networkType {@link NetworkType}
     */
    void onNetConnected(NetworkType networkType);

    /**
     * 网络断开
     */
    void onNetDisconnected();

}
