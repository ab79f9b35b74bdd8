/*
 * Reads device and app facts: model, OS release and SDK level, app version, upgrade detection and
 * the current process name. The model and the app version are cached in static fields after the
 * first lookup.
 */
package com.netease.mam.agent.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

public final class DeviceUtils {
    private static final String APPVERSION = "appVersion";
    private static String deviceName;

    private static String appVersion;

    public static String getModel() {
        if (deviceName == null)
            deviceName = Build.MODEL;
        return deviceName;
    }

    /**
     * The first result is cached, including "unknown" after any lookup failure, so later calls
     * never retry and ignore the context. setAppVersion replaces the cached value.
     */
    public static String getAppVersion(Context context) {
        if (appVersion == null) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                appVersion = pInfo.versionName;
            } catch (Exception e) {
                appVersion = "unknown";
            }
        }
        return appVersion;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getAndroidSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isUpgrade() {
        try {
            Context context = MamAgentUtil.getApplicationContext();
            String version = getAppVersion(context);
            // The stored version is read before it is overwritten, so the result is true once per
            // version change. With stored "1.0" and current "1.1" the call gives true, and the
            // next call gives false. No stored value, or any exception, also gives true.
            String localVersion = SharePreferenceHelper.getGlobalString(APPVERSION, null);
            SharePreferenceHelper.putGlobalString(APPVERSION, version);
            return !(localVersion != null && localVersion.equals(version));
        } catch (Exception ignore) {
        }

        return true;
    }

    public static boolean isUIProcess(Context context) {
        String processName = getCurrentProcessName(context);
        return TextUtils.equals(processName, context.getPackageName());
    }

    public static String getCurrentProcessShortName(Context context) {
        String processFullName = getCurrentProcessName(context);
        // Strips the package name, so "pkg:remote" becomes ":remote" and the main process becomes
        // "".
        return processFullName.replace(context.getPackageName(), "");
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        String processName = "";
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Matches this pid against the running processes; no match, or any exception, leaves
            // "".
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                    break;
                }
            }
        } catch (Exception ignore) {
        }
        return processName;
    }

    public static String getPlatform() {
        return "Android";
    }
}
