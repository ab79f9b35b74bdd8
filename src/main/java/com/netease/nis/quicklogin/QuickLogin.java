package com.netease.nis.quicklogin;

import android.content.Context;

/**
 * Entry of the operator one-pass login SDK. Its native operator part is not in this build, so it
 * reports no SDK version.
 */
public class QuickLogin {
    private static final QuickLogin INSTANCE = new QuickLogin();

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public static QuickLogin getInstance(Context context, String businessId) {
        return INSTANCE;
    }

    public String getSDKVersion() {
        return null;
    }
}
