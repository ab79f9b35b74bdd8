/*
 * Static helpers for the analytics code: a fixed OS name and the release string, reading and
 * updating single keys in java.util.Properties files, the current process name, and closing
 * streams while swallowing errors.
 */
package com.netease.galaxy;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Properties;

final class SysUtil {

    static String getOsName() {
        return "Android";
    }

    static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** The value of key in the properties file at path, or null when file or key is missing. */
    static String readProperty(String path, String key) {
        File file = new File(path);
        // A missing file returns null without logging; a missing key also gives null, from
        // getProperty.
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (Exception e) {
            // Read or parse errors are logged and reported as null, so callers cannot tell them
            // from an absent key.
            GalaxyLog.logError("readProperty failed: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /** Sets key to value in the properties file at path, keeping its other entries. */
    static void writeProperty(String path, String key, String value) {
        File file = new File(path);
        Properties properties = new Properties();
        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            // Loading first keeps the other keys; with no file yet, the new file holds just this
            // key.
            if (file.exists()) {
                in = new FileInputStream(file);
                properties.load(in);
            }
            properties.setProperty(key, value);
            // Opening the output truncates the file, so it comes after the load; a load failure
            // jumps to the catch and leaves the file untouched.
            out = new FileOutputStream(file);
            properties.store(out, null);
        } catch (Exception e) {
            GalaxyLog.logError("writeProperty failed: " + e.getMessage());
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    static String getProcessName(Context context) {
        // From Android 9 on, the name comes straight from Application; before that, the running
        // process with this pid is looked up, and an empty string means it was not found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return android.app.Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return "";
    }

    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
