// Stand-in for MPAndroidChart's Utils (library not served): the SDK level.
package com.github.mikephil.charting.utils;

import android.os.Build;

public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
