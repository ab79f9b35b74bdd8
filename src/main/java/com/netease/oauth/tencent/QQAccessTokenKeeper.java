package com.netease.oauth.tencent;

import android.content.Context;

import app.login.QqAuthResult;

/**
 * Keeps the last QQ access token in the app's preferences.
 */
public class QQAccessTokenKeeper {
    public static void writeAccessToken(Context context, QqAuthResult token) {
        context.getSharedPreferences("com_netease_oauth_qq", Context.MODE_PRIVATE).edit()
                .putString("access_token", token.accessToken).putString("openid", token.openId)
                .putLong("expires_in", token.expiresIn).apply();
    }
}
