package com.netease.mobsec;

import android.content.Context;

import java.util.UUID;

/**
 * Stands in for the YiDun risk-control SDK (its native collector and token service are not part of
 * this build): set up once with the app id, it hands out a fresh device token per request; before
 * init a token request answers code -1.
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
            if (appId == null) callback.onResult(-1, "not initialized", null);
            else callback.onResult(200, "ok", appId + ":" + UUID.randomUUID());
        }
    }
}
