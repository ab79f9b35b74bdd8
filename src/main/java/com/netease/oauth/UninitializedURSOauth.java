package com.netease.oauth;

import android.app.Activity;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.oauth.expose.AuthConfig;

/**
 * Handed out by URSOauth.obtain while the SDK or its OAuth part is not set up: every
 * authorization fails at once with the not-initialized error.
 */
class UninitializedURSOauth extends URSOauth {

    UninitializedURSOauth(String product) {
        super(product, null);
    }

    @Override
    public void authorize(Activity activity, AuthConfig.AuthChannel channel, URSAPICallback callback, String... scopes) {
        if (callback != null) {
            callback.onError(URSAPI.UNKNOWN, 536870912, 2036, -1, "SDK未初始化或初始化失败", "SDK未初始化或初始化失败", null);
        }
    }
}
