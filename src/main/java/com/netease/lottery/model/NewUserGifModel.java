package com.netease.lottery.model;

/**
 * 新用户礼包
 */
public class NewUserGifModel extends BaseModel {
    public String activeTitle;//邀请好友，分享
    public String activeDesc;//邀请好友得为金币
    /**
     * Text value, so it is shown as sent and not computed.
     */
    public String couponValue;//男主：金币
}
