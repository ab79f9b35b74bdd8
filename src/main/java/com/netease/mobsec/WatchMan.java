package com.netease.mobsec;

import android.content.Context;

/**
 * Entry of the risk-control SDK: set up once with the app id, then hands out device tokens. Its
 * native collector and token service are not part of this build, so no token can be had: a token
 * request answers code -1.
 */
public final class WatchMan {
    public interface InitCallback {
        void onResult(int code, String msg);
    }

    public interface GetTokenCallback {
        void onResult(int code, String msg, String token);
    }

    private static String appId;

    private WatchMan() {
    }

    public static void init(Context context, String appId, WatchManConf conf, InitCallback callback) {
        WatchMan.appId = appId;
        if (callback != null) {
            callback.onResult(200, "init");
        }
    }

    public static void getToken(GetTokenCallback callback) {
        if (callback != null) {
            callback.onResult(-1, appId == null ? "not initialized" : "token service not available", null);
        }
    }
}
