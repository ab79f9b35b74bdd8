/*
 * Declares the URS SDK's third-party authorization calls: start an authorization on a channel,
 * pass the activity result back, and log out of one channel or all of them.
 */
package com.netease.oauth;

import android.app.Activity;
import android.content.Intent;

import com.netease.loginapi.expose.URSAPICallback;
import com.netease.oauth.expose.AuthConfig;

/**
 * Third-party authorization of the URS SDK.
 */
public interface IAuth {
    void authorize(Activity activity, AuthConfig.AuthChannel channel, URSAPICallback callback, String... scopes);

    /**
     * Form without a channel; the overload below names the channel that the result belongs to.
     */
    @Deprecated
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onActivityResult(AuthConfig.AuthChannel channel, int requestCode, int resultCode, Intent data);

    void logout(AuthConfig.AuthChannel channel);

    void logout();
}
