/*
 * Holds what a login call returns: the session token, the account name and alias, and whether the
 * account has a password, on top of the captcha type inherited from CaptchaType. The fields are
 * protected so that OAuthToken and URSPhoneAccount read them directly in their own toString.
 */
package com.netease.urs.model;

import com.netease.urs.annotation.SDKExport;

import com.google.gson.annotations.SerializedName;

/**
 * 登录结果
 */
@SDKExport
public class LoginResult extends CaptchaType {

    protected String aliasuser;

    protected String token;

    protected String username;

    /**
     * Starts as true, so a response that omits "flagPass" reports the account as having a
     * password.
     */
    @SerializedName("flagPass")
    protected boolean hasPassword = true;

    public String getAliasuser() {
        return aliasuser;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public void setAliasuser(String aliasuser) {
        this.aliasuser = aliasuser;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // captchaType is the inherited field, printed after this class's own four.
        return "LoginResult{"
                + "token='" + token + '\''
                + ", username='" + username + '\''
                + ", aliasuser='" + aliasuser + '\''
                + ", hasPassword=" + hasPassword
                + ", captchaType='" + captchaType + '\''
                + '}';
    }
}
