/*
 * Carries an event code with optional data through EventBus. The code is fixed when the message is
 * built, while the data can be replaced later.
 */
package com.obverex.dlexchange.utils.eventbus.bean;

/**
 * EventBus 事件：事件码（EventCode）和携带的数据。
 */
public class EventMessage<T> {
    private int code;
    private T data;

    /**
     * Leaves data null, for events where the code alone is enough.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
