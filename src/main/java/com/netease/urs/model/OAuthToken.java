/*
 * Extends a login result with the open ID and access token returned by an open-ID authorization.
 */
package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

/**
 * openID认证返回结果
 */
@SDKExport
public class OAuthToken extends LoginResult {

    /**
     * This field and openId have no setters, so callers of this class can only read them.
     */
    private String accessToken;

    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public String toString() {
        // Lists the inherited fields itself instead of calling the parent's toString, so a field
        // added to LoginResult has to be added here to show up.
        return "OAuthToken{"
                + "openId='" + openId + '\''
                + ", accessToken='" + accessToken + '\''
                + ", token='" + token + '\''
                + ", username='" + username + '\''
                + ", aliasuser='" + aliasuser + '\''
                + ", hasPassword=" + hasPassword
                + ", captchaType='" + captchaType + '\''
                + '}';
    }
}
