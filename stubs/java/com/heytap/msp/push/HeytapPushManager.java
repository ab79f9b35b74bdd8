// Stand-in for OPPO (HeyTap) push's HeytapPushManager (push SDK not served). There is no HeyTap push service
// here: registering answers a failed onRegister (code -1, no registration id).
package com.heytap.msp.push;

import android.content.Context;

import com.heytap.msp.push.callback.ICallBackResultService;

public final class HeytapPushManager {
    public static final int CODE_NOT_SUPPORTED = -1;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        if (callback != null) {
            callback.onRegister(CODE_NOT_SUPPORTED, null, appKey, appSecret);
        }
    }
}
