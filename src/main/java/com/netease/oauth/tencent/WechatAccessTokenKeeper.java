package com.netease.oauth.tencent;

import android.content.Context;

/**
 * Keeps the last WeChat access token in the app's preferences.
 */
public class WechatAccessTokenKeeper {
    public static void writeAccessToken(Context context, WechatAccessToken token) {
        context.getSharedPreferences("com_netease_oauth_wechat", Context.MODE_PRIVATE).edit()
                .putString("access_token", token.accessToken).putString("openid", token.openId).apply();
    }
}
