/*
 * Sends EventMessage objects through the default EventBus instance, as normal events or sticky
 * ones.
 */
package com.obverex.dlexchange.utils.eventbus;

import com.obverex.dlexchange.utils.eventbus.bean.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 发送事件的工具类
 */
public class EventBusUtil {

    public static void sendEvent(EventMessage event) {
        EventBus.getDefault().post(event);
    }

    /**
     * 粘性事件：之后注册的订阅者也能收到最近的一个
     */
    public static void sendStickyEvent(EventMessage event) {
        EventBus.getDefault().postSticky(event);
    }

    public static void removeStickyEvent(EventMessage event) {
        // Clears the stored sticky event only if it is this same event, so later subscribers stop
        // getting it.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
