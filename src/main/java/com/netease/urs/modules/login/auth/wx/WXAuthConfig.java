/*
 * Passes the WeChat app key and scope straight to the base class and adds only the WEIXIN channel.
 */
package com.netease.urs.modules.login.auth.wx;

import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;

/**
 * WeChat login settings.
 */
public class WXAuthConfig extends AuthConfig {
    public WXAuthConfig(String appKey, String scope) {
        super(appKey, scope);
    }

    @Override
    public AuthChannel getAuthChannel() {
        return AuthChannel.WEIXIN;
    }
}
