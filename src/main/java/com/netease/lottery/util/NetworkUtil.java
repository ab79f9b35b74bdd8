/*
 * Gives three names for NetworkUtil2.isNetworkConnected, plus a login check.
 */
package com.netease.lottery.util;

import android.content.Context;

/**
 * Other name of {@link NetworkUtil2}.
 */
public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable(Context context) { return NetworkUtil2.isNetworkConnected(context); }

    public static boolean isAvailable(Context context) { return NetworkUtil2.isNetworkConnected(context); }

    public static boolean isNetworkConnected(Context context) { return NetworkUtil2.isNetworkConnected(context); }

    /**
     * Returns UserUtil.isLogin, not a network state.
     */
    public static boolean isLoggedIn() { return UserUtil.isLogin(); }
}
