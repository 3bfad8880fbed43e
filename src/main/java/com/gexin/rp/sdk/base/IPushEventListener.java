/*
 * Callback passed to the list push; process receives an IPushResult.
 */
package com.gexin.rp.sdk.base;

public interface IPushEventListener {
    /**
     * 处理推送返回信息
     */
    public abstract void process(IPushResult request);
}
