package com.netease.oauth.sina;

import android.content.Context;

import com.sina.weibo.sdk.auth.AccessTokenHelper;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the last Weibo access token, where the Weibo SDK keeps it.
 */
public class AccessTokenKeeper {
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        AccessTokenHelper.writeAccessToken(context, token);
    }
}
