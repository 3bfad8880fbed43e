package com.gexin.rp.sdk.base;

import java.util.List;
import java.util.Map;

/**
 * Result of alias operations; the single-value getters are deprecated in favour of the response
 * map, which carries the full server reply.
 */
public interface IAliasResult {
    
    /**
     * 获取返回结果
     * @deprecated Use {@link #getResponse()}
     */
    @Deprecated
    public boolean getResult();

    /**
     * 查询alias时获取对应的clientId
     * @deprecated Use {@link #getResponse()}
     */
    @Deprecated
    public List<String> getClientIdList();

    /**
     * 返回别名
     * @deprecated Use {@link #getResponse()}
     */
    @Deprecated
    public String getAlias();
    
    /**
     * 错误则返回错误信息
     * @deprecated Use {@link #getResponse()}
     */
    @Deprecated
    public String getErrorMsg();
    
    /**
     * 获取返回内容Map
     */
    public Map<String, Object> getResponse();
}
