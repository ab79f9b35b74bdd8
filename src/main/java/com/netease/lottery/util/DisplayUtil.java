package com.netease.lottery.util;

import android.content.Context;

/**
 * Other name of {@link DeviceUtil}'s size helpers.
 */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dp2px(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }

    public static int dip2px(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }

    public static int dpToPx(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }

    public static int getScreenWidth(Context context) { return DeviceUtil.getScreenWidth(context); }

    public static int getScreenHeight(Context context) { return DeviceUtil.getScreenHeight(context); }

    public static int getStatusBarHeight(Context context) { return DeviceUtil.getStatusBarHeight(context); }

    /** Distance kept above an item scrolled to the top: the status bar. */
    public static int getTopOffset(Context context) {
        return context == null ? 0 : DeviceUtil.getStatusBarHeight(context);
    }

    /** The hot-fix result is stored per app version. */
    public static String getPatchKeyPrefix() { return "tinker_patch_result_"; }

    public static String getPatchKeySuffix() { return DeviceUtil.getVersionName(); }
}
