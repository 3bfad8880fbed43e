package com.obverex.dlexchange.utils.websocketlistener;

/**
 * 网络状态 Web socket consumer
 **/

public interface WebSocketStateListener {
    /**
     * Called on the Android main thread when the manager fans out a state change.
     */
    void webSocketStateChange(WebSocketStateType webSocketStateType);
}
