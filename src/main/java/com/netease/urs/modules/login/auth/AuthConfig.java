package com.netease.urs.modules.login.auth;

/**
 * Settings of one third-party platform: its app key, the scope asked for and its channel.
 */
public abstract class AuthConfig {
    private final String appKey;
    private final String scope;

    protected AuthConfig(String appKey, String scope) {
        this.appKey = appKey;
        this.scope = scope;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getScope() {
        return scope;
    }

    public abstract AuthChannel getAuthChannel();
}
