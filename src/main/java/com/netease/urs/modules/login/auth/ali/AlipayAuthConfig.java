/*
 * Carries the Alipay login settings. The app id is stored as the base class's app key and read
 * back through getAppId, and null is passed as the scope, so getScope returns null.
 */
package com.netease.urs.modules.login.auth.ali;

import com.netease.urs.modules.login.auth.AuthChannel;
import com.netease.urs.modules.login.auth.AuthConfig;

/**
 * Alipay login settings: partner id, app id, target id and the client key that signs the request.
 */
public class AlipayAuthConfig extends AuthConfig {
    private final String pid;
    private final String targetId;
    private final String alipayPrivateClientKey;

    public AlipayAuthConfig(String pid, String appId, String targetId, String alipayPrivateClientKey) {
        super(appId, null);
        this.pid = pid;
        this.targetId = targetId;
        this.alipayPrivateClientKey = alipayPrivateClientKey;
    }

    public String getPid() {
        return pid;
    }

    /**
     * Alias of getAppKey, under the name the Alipay settings use.
     */
    public String getAppId() {
        return getAppKey();
    }

    public String getTargetId() {
        return targetId;
    }

    public String getAlipayPrivateClientKey() {
        return alipayPrivateClientKey;
    }

    @Override
    public AuthChannel getAuthChannel() {
        return AuthChannel.ALIPAY;
    }
}
