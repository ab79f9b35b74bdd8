package com.netease.urs.modules.login.auth;

/**
 * Third-party platforms the login module can authorize with.
 */
public enum AuthChannel {
    UNKNOWN, WEIXIN, QQ, SINAWEIBO, ALIPAY
}
