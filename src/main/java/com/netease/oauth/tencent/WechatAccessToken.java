package com.netease.oauth.tencent;

/**
 * The WeChat access token a login code was exchanged for, with the user's openid.
 */
public class WechatAccessToken {
    public String accessToken;
    public String openId;
}
