package com.netease.nepaggregate.sdk.unionpay;

import android.content.Context;

import com.netease.nepaggregate.sdk.open.QuerySEPayInfoCallback;

/**
 * Tells which phone-maker pay the device offers. No SE pay service is bound in this build, so the
 * query answers with an error.
 */
public class SEPayInfoQuery {
    public static void query(Context context, QuerySEPayInfoCallback callback) {
        if (callback != null) {
            callback.onError(null, null, "errorCode", "SE pay not available");
        }
    }
}
