/*
 * Alias operations for an app: bind an alias to one client id or bind a Target list, look up in
 * either direction, and unbind one client or all; each returns IAliasResult.
 */
package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.base.impl.Target;

import java.util.List;

public interface IGtAlias {

    public IAliasResult bindAlias(String appId, String alias, String clientId);
    /**
     * 批量 绑定 别名
     */
    public IAliasResult bindAlias(String appId, List<Target> targetList);

    public IAliasResult queryClientId(String appId, String alias);

    public IAliasResult queryAlias(String appId, String cid);

    public IAliasResult unBindAlias(String appId, String alias, String clientId);

    public IAliasResult unBindAliasAll(String appId, String alias);

}
