/*
 * A callback with one method that receives a single message of the generic type T.
 */
package com.obverex.dlexchange.api.ws;

public interface WsMessageListener<T> {
    void onMessage(T t);
}
