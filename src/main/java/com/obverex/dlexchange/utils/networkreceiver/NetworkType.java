/*
 * Connection kinds reported by NetStateChangeReceiver; NETWORK_NO means no connected network.
 */
package com.obverex.dlexchange.utils.networkreceiver;

/**
 * 网络类型
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_OTHER,
    NETWORK_NO
}
