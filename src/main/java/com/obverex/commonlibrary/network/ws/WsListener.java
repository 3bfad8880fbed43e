/*
 * Callbacks that WebSocketClient calls from its socket listener: open, close, failure, and
 * subscribe replies split into data pushes and acknowledgements.
 */
package com.obverex.commonlibrary.network.ws;

public interface WsListener {
    /**
     * <p>连接成功</p>
     */
    void wsConnectSuccess();

    /**
     * <p>连接关闭</p>
     */
    void wsClosed();

    /**
     * <p>连接失败</p>
     */
    void wsConnectFailed();

    /**
     * <p>消息接收</p>
     */
    void wsMessageReceive(WsResult wsResult);

    /**
     * <p>订阅发送成功</p>
     */
    void wsSubscribeSendSuccess(WsResult wsResult);
}
