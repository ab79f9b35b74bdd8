/*
 * Gives several names for DeviceUtil's dp/px, screen size and display metrics calls. dip2px,
 * dp2px, dpToPx and dpToPxInt all return the same DeviceUtil.dpToPx int, and none of them adds
 * rounding or null handling of its own.
 */
package com.netease.lottery.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Other name of {@link DeviceUtil}'s size helpers.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }

    public static int dp2px(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }

    public static int dpToPx(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }

    public static int dpToPxInt(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }

    /**
     * Converts back through DeviceUtil.pxToDp, which returns an int rather than a float.
     */
    public static int px2dip(Context context, float px) { return DeviceUtil.pxToDp(context, px); }

    public static int getScreenWidth(Context context) { return DeviceUtil.getScreenWidth(context); }

    public static int getScreenHeight(Context context) { return DeviceUtil.getScreenHeight(context); }

    public static DisplayMetrics getDisplayMetrics(Context context) { return DeviceUtil.getDisplayMetrics(context); }
}
