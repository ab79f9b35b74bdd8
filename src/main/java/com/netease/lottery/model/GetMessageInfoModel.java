package com.netease.lottery.model;

/**
 * isDel true means the message cannot be deleted, the opposite of how the name reads.
 */
public class GetMessageInfoModel extends BaseModel {
    /** 消息是否可以删除
     * true不可删除
     * false可以删除
     *
     * */
    public boolean isDel;
    /** 消息是否已读
     * true已读
     * false未读
     *
     * */
    public boolean isRead;
    public long msgLogId;
}
