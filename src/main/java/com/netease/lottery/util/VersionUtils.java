package com.netease.lottery.util;

public final class VersionUtils {
    private VersionUtils() {
    }

    /** The app's version name. */
    public static String getVersion() { return DeviceUtil.getVersionName(); }
}
