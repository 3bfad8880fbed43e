/*
 * Outgoing frame body serialized by Gson: oper names the action and topic carries the caller's
 * payload, typed by T. The no-argument constructor allows reflective creation.
 */
package com.obverex.commonlibrary.network.ws;

/**
 * WebSocket请求实体
 */

@SuppressWarnings(value = {"unchecked"})
public class WebSocketRequest<T> {
    public String oper;
    public T topic;

    public WebSocketRequest() {
    }

    public WebSocketRequest(String oper, T topic) {
        this.oper = oper;
        this.topic = topic;
    }

    @Override
    public String toString() {
        return "WebSocketRequest{" +
                "oper='" + oper + '\'' +
                ", topic=" + topic +
                '}';
    }
}
