/*
 * Contract for batched single pushes: each add call pairs one SingleMessage with one Target,
 * optionally tagged by a job identity string, and submit or retry returns an IPushResult.
 */
package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.Target;

import java.io.IOException;

public interface IBatch {

    public abstract String add(SingleMessage message, Target target)
            throws Exception;
    /**
     * 批量操作
     */
    public abstract String add(SingleMessage message, Target target, String jobIdentity)
            throws Exception; 
    public abstract IPushResult submit() throws IOException;

    public abstract IPushResult retry() throws IOException;
    
    @Deprecated
    public abstract void setApiUrl(String apiUrl);


}
