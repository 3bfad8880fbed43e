package com.gexin.rp.sdk.base;

import com.gexin.rp.sdk.base.impl.AppMessage;
import com.gexin.rp.sdk.base.impl.GroupMessage;
import com.gexin.rp.sdk.base.impl.ListMessage;
import com.gexin.rp.sdk.base.impl.SingleMessage;
import com.gexin.rp.sdk.base.impl.TagMessage;
import com.gexin.rp.sdk.base.impl.Target;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Main push entry point; message type decides the audience: single target, list, whole app, tag or
 * group.
 */
public interface IIGtPush {

    public abstract IPushResult pushMessageToSingle(SingleMessage message, Target target);

    /**
     * @param groupName 通知消息分组名
     */
    public abstract IPushResult pushMessageToSingle(SingleMessage message, Target target, String groupName);

    /**
     * Must be called before pushMessageToList(String, List), whose taskId is the value returned
     * here.
     */
    public abstract String getContentId(ListMessage message);

    /**
     * 推送相同的消息内容给多个cid
     * 注：请先调用{@link #getContentId(com.gexin.rp.sdk.base.impl.ListMessage)}获取ContentId
     * @param taskId 消息ID
     * @param targetList 对象列表
     */
    public abstract IPushResult pushMessageToList(String taskId, List<Target> targetList);

    /**
     * 大量推送相同的消息内容给多个cid
     * @param message 消息内容
     * @param ICollect 获取Cid集合的接口
     * @param iPushEventListener 推送状态监听接口
     */
    public void pushMessageToList(ListMessage message, IListProvider ICollect, IPushEventListener iPushEventListener);

    /**
     * Releases a content ID from getContentId that will not be used for a list push.
     */
    public boolean cancelContentId(String contentId);

    /**
     * 停止任务
     * @param contentId 消息ID
     */
    public boolean stop(String contentId);

    /**
     * 获取批量操作接口 {@link IBatch}
     */
    public IBatch getBatch();

    /**
     * Pushes to all users of the apps named in the message, not to explicit client IDs.
     */
    public IPushResult pushMessageToApp(AppMessage message);

    /**
     * @param groupName 通知消息分组名
     */
    public IPushResult pushTagMessage(TagMessage message, String groupName);

    public IPushResult pushTagMessage(TagMessage message);

    /**
     * Targets a group created through the group interface, by its name.
     */
    public IPushResult pushMessageToGroup(String groupName, GroupMessage message);

    /**
     * 与服务器建立连接
     */
    @Deprecated
    public boolean connect() throws IOException;

    /**
     * 关闭连接
     */
    @Deprecated
    public void close() throws IOException;

    /**
     * 查询cid绑定的pn
     * @param clientId cid
     * @param pnNames  pn名称列表
     */
    public abstract IPushResult queryCidPn(String clientId, List<String> pnNames);

    /**
     * 绑定cid与pn
     * @param clientId cid
     * @param pnname pn名称与值的Map
     */
    public abstract IPushResult bindCidPn(String clientId, Map<String, String> pnname);

    /**
     * 解绑cid与pn
     * @param clientId  cid
     * @param pnNames   pn名称列表
     */
    public abstract IPushResult unbindCidPn(String clientId, List<String> pnNames);

    /**
     * 查询定时推送
     */
    public abstract IPushResult getScheduleTask(String appId, String taskId);

    /**
     * 删除定时推送
     */
    public abstract IPushResult delScheduleTask(String appId, String taskId);

    /**
     * 取消发送短信
     */
    public abstract IPushResult stopSendSms(String appId, String taskId);

}
