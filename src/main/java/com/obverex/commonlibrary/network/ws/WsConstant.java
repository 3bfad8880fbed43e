/*
 * Connection-type path segments for WebSocketClient.connect, which appends one after the project
 * name in the socket URL.
 */
package com.obverex.commonlibrary.network.ws;

public class WsConstant {

    /**
     * WS连接类型
     */
    public static class WsConnectType {
        public static final String WS_MESSAGE = "wsMessage";

        public static final String WS_PUBLIC_MESSAGE = "wsPublicMessage";

        public static final String WS_PUBLIC_MESSAGES = "wsPublicMessages";
    }
}
