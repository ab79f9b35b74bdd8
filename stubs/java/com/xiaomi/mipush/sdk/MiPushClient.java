// Stand-in for Xiaomi's MiPushClient (push SDK not served). There is no Xiaomi push service here: nothing is
// registered, so no registration id exists and no result reaches the receiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public final class MiPushClient {
    private MiPushClient() {
    }

    /** The registration id; null, as this device never registered. */
    public static String getRegId(Context context) {
        return null;
    }

    public static void enablePush(Context context) {
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
