package com.netease.lottery.util;

import android.content.Context;

/**
 * Other name of {@link DeviceUtil#dpToPx(Context, float)}.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(Context context, float dp) { return DeviceUtil.dpToPx(context, dp); }
}
