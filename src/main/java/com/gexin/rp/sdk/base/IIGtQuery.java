/*
 * Query and administration calls for an app's users and pushes: tag reads and writes, online and
 * client status statistics, per-date user and push data, push results by task id, group name or
 * action id, and block-list add and restore. Results come back as IQueryResult or IPushResult,
 * both of which expose the response map.
 */
package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.base.uitls.AppConditions;

import java.util.List;

public interface IIGtQuery {

    public IPushResult getUserTags(String appId, String clientId);

    public IQueryResult changeClientTag(String appId, String tagId, byte tagType, List<String> tagList);

    public IQueryResult getPersonaTags(String appId);

    public IQueryResult setClientTag(String appId, String cid, List<String> tags);

    /**
     * 获取应用最近24小时在线用户
     */
    public IQueryResult getLast24HoursOnlineUserStatistics(String appId);

    public IQueryResult getClientIdStatus(String appId, String clientId);

    public IQueryResult queryUserCount(String appId, AppConditions conditions);

    public IQueryResult getPushResultByGroupName(String appId, String groupName);

    /**
     * 获取应用某一天的用户数据
     */
    public IQueryResult queryAppUserDataByDate(String appId, String date);

    /**
     * 获取应用某一天的推送数据
     */
    public IQueryResult queryAppPushDataByDate(String appId, String date);

    /**
     * Takes the ids as one string, unlike getPushResultByTaskidList, which takes them as a list.
     */
    public abstract IPushResult getPushResult(String messageIds);

    public IPushResult getPushResultByTaskidList(List<String> messageIds);

    public IPushResult addCidListToBlk(String appId, List<String> cids);

    public IPushResult restoreCidListFromBlk(String appId, List<String> cids);

    /**
     * 根据任务id与actionId查询任务明细
     */
    public IPushResult getPushActionResultByTaskids(List<String> taskId, List<String> actionId);
}
