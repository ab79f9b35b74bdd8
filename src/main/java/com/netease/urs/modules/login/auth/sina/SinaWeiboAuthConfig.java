/*
 * Keeps the Weibo app key and scope in the base class and adds the redirect URL. getAuthChannel
 * reports SINAWEIBO, which tells this config apart from the other platforms' configs.
 */
package com.netease.urs.modules.login.auth.sina;

import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;

/**
 * Weibo login settings, with the redirect URL registered for the app key.
 */
public class SinaWeiboAuthConfig extends AuthConfig {
    private final String redirectURL;

    public SinaWeiboAuthConfig(String appKey, String redirectURL, String scope) {
        super(appKey, scope);
        this.redirectURL = redirectURL;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    @Override
    public AuthChannel getAuthChannel() {
        return AuthChannel.SINAWEIBO;
    }
}
