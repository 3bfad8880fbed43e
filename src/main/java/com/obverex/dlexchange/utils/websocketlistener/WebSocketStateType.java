/*
 * Lists the connection states of the trading-core socket; each carries a Chinese user-facing
 * message that toString returns instead of the constant name.
 */
package com.obverex.dlexchange.utils.websocketlistener;

/**
 * 网络状态
 **/

public enum WebSocketStateType {

    WEB_SOCKET_CONNECTION_FAILED("交易核心连接失败！"),

    WEB_SOCKET_CONNECTION_SUCCEED("交易核心连接成功！"),

    WEB_SOCKET_ABORT("交易核心连接异常断开!正在尝试重连"),

    WEB_SOCKET_NETWORK_NOT_AVAILABLE("网络不可用!交易核心连接断开"),

    WEB_SOCKET_CONNECTION_OPEN("交易核心连接开启!"),

    WEB_SOCKET_CONNECTION_CLOSE("与交易核心连接关闭!");

    private String desc;

    WebSocketStateType(String desc) {
        this.desc = desc;
    }

    public String toString() {
        return this.desc;
    }
}
