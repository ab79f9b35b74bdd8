/*
 * Describes a sub-channel with id, info text, login requirement, push channel info id and mqName.
 */
package com.netease.lottery.model;

public class SubChannelModel extends BaseListModel {
    public String channelId;
    public String channelInfo;
    public boolean needLogin;
    public long pushChannelInfoId;
    public String mqName;
}
