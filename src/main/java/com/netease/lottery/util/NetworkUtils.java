/*
 * Passes the same context to NetworkUtil2.isNetworkConnected.
 */
package com.netease.lottery.util;

import android.content.Context;

/**
 * Other name of {@link NetworkUtil2}.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) { return NetworkUtil2.isNetworkConnected(context); }
}
