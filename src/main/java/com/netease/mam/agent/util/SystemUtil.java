/*
 * Returns the device model and the Android release string from Build.
 */
package com.netease.mam.agent.util;

import android.os.Build;

public final class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
