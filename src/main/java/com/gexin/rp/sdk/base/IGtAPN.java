/*
 * Deprecated APN contract keyed by app id: one method returns a string id for a ListMessage, one
 * pushes by task id to a client id list, one pushes a SingleMessage to one client.
 */
package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.base.impl.ListMessage;
import com.gexin.rp.sdk.base.impl.SingleMessage;

import java.util.List;

public interface IGtAPN {
    @Deprecated
    public abstract String getAPNContentId(String appId, ListMessage message);

    @Deprecated
    public abstract IPushResult pushAPNMessageToList(String appId,
                                                     String taskId, List<String> clientId);

    @Deprecated
    public abstract IPushResult pushAPNMessageToSingle(String appId,
                                                       String clientId, SingleMessage message);
}
