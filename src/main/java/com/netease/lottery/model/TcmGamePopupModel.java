package com.netease.lottery.model;

//弹框数据,用于请求登录奖励，以及刷彩币
public class TcmGamePopupModel extends BaseModel {
    /**
     * Plain ints, so any value not set stays at 0.
     */
    public int  winCoinValue;  //刷彩币奖励 ,单次
    public int  loginPopCredit; //登录奖励 彩间积分
    public int  loginPopNCoin; //登录奖励 N彩币
    //扩展字段
    public int  creditNewUserGive; //用于新用戶注册赠送
}
