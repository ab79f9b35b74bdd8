// Stand-in for Qiyu's Unicorn customer-service SDK entry point (SDK not served): keeps the configuration the
// app gives it. There is no Qiyu service here, so nothing connects.
package com.qiyukf.unicorn.api;

import android.content.Context;

public final class Unicorn {
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;

    private Unicorn() {
    }

    public static void config(Context context, String key, YSFOptions opts, UnicornImageLoader loader) {
        appKey = key;
        options = opts;
        imageLoader = loader;
    }
}
