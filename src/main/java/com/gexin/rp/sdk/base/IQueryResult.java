/*
 * Query outcome exposing just a response map keyed by strings.
 */
package com.gexin.rp.sdk.base;

import java.util.Map;

public interface IQueryResult {
    
    /**
     * 返回内容Map
     */
    Map<String, Object> getResponse();
}
