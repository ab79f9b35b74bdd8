package com.netease.oauth.expose.vo;

/**
 * Parameters of WeChat's exchange of a login code for an access token; each field is sent under its name.
 */
public class PWXToken {
    private final String appid;
    private final String secret;
    private final String code;
    private final String grant_type = "authorization_code";

    public PWXToken(String code, String appId, String appSecret) {
        this.code = code;
        this.appid = appId;
        this.secret = appSecret;
    }
}
