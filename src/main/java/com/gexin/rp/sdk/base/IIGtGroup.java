/*
 * Named client groups in an app: create and remove by name, update by adding and removing client
 * id lists, and query members or status; every call returns IPushResult.
 */
package com.gexin.rp.sdk.base;

import java.util.List;

public interface IIGtGroup {

    public IPushResult createGroup(String appId, String groupName);

    public IPushResult updateGroup(String appId, String groupName, List<String> addCidList, List<String> removeCidList);

    public IPushResult removeGroup(String appId, String groupName);

    public IPushResult queryCidsByGroupid(String appId, String groupName);

    public IPushResult queryCidStatusByGroupid(String appId, String groupName, List<String> addCidList);

}
