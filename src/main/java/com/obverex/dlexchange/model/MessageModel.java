package com.obverex.dlexchange.model;

/**
 * 一条消息：内容和发送的日期、时间。
 */
public class MessageModel {
    /**
     * Public fields with no getters; any of them may be null when absent.
     */
    public String message;
    public String operateDate;
    public String operateTime;
}
