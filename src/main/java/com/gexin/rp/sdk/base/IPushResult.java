/*
 * Outcome of a push: an EPushResult status code, task and message id strings, and the response as
 * a string-keyed map.
 */
package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.base.em.EPushResult;

import java.util.Map;

public interface IPushResult {
    
    /**
     * 获取推送的状态码
     */
    EPushResult getResultCode();
    
    /**
     * 返回推送任务ID
     */
    String getTaskId();
    
    /**
     * 返回推送任务ID
     */
    String getMessageId();
    
    /**
     * 返回内容Map
     */
    Map<String, Object> getResponse();
}
