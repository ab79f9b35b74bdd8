/*
 * Wraps android.util.Log behind one global switch: every method writes nothing until
 * setDebug(true) has been called. All output goes under the fixed tag URS_DAT, and a tag passed by
 * the caller is folded into the text as tag -- message.
 */
package com.netease.urs.utils;

import android.text.TextUtils;
import android.util.Log;

import com.netease.android.extension.func.NFunc0R;
import com.netease.urs.annotation.SDKExport;

@SDKExport
public class LogcatUtils {
    private final static String TAG = "URS_DAT";
    /**
     * Static and false by default; one setDebug call changes logging for every caller in the
     * process.
     */
    private static boolean mDebuggable;

    /**
     * A null message is skipped here and in the other single-message methods.
     */
    public static void d(String message) {
        if (mDebuggable && null != message) {
            Log.d(TAG, message);
        }
    }

    public static void d(String tag, String message) {
        if (mDebuggable && null != message) {
            Log.d(TAG, tag + " -- " + message);
        }
    }

    /**
     * Takes a supplier so the text is built only while debugging is on; an exception from the
     * supplier or an empty result writes nothing.
     */
    public static void d(NFunc0R<String> messagein) {
        if (!mDebuggable) {
            return;
        }

        String message = null;
        try {
            message = messagein.call();
        } catch (Exception e) {

        }
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Log.d(TAG, message);
    }

    public static void e(String message) {
        if (mDebuggable && null != message) {
            Log.e(TAG, message);
        }
    }

    public static void e(String message, Throwable e) {
        if (mDebuggable && null != message) {
            Log.e(TAG, message, e);
        }
    }

    public static void e(String tag, String message, Throwable e) {
        if (mDebuggable && null != message) {
            Log.e(TAG, tag + " -- " + message, e);
        }
    }

    public static void e(String tag, String message) {
        if (mDebuggable && null != message) {
            Log.e(TAG, tag + " -- " + message);
        }
    }

    public static void i(String message) {
        if (mDebuggable && null != message) {
            Log.i(TAG, message);
        }
    }

    public static void i(String tag, String message) {
        if (mDebuggable && null != message) {
            Log.i(TAG, tag + " -- " + message);
        }
    }

    /**
     * Splits text longer than 3072 characters into 3072-character chunks, each printed at error
     * level after a dashed separator, so 7000 characters print as 3072, 3072 and 856. Text at or
     * under the limit prints once without the separator.
     */
    public static void logLong(String logContent) {
        if (mDebuggable) {
            if (TextUtils.isEmpty(logContent)) return;
            long limit = 3072;
            String split = "-------------------";
            if (logContent.length() <= limit) {
                Log.e(TAG, logContent);
            } else {
                while (logContent.length() > limit) {
                    String logContent0 = logContent.substring(0, (int) limit);
                    logContent = logContent.substring((int) limit);
                    Log.e(TAG, split + logContent0);
                }
                Log.e(TAG, split + logContent);
            }
        }
    }

    /**
     * Flips the shared switch read by every method here.
     */
    public static void setDebug(boolean debug) {
        LogcatUtils.mDebuggable = debug;
    }

    public static void v(String message) {
        if (mDebuggable && null != message) {
            Log.v(TAG, message);
        }
    }

    public static void w(String message) {
        if (mDebuggable && null != message) {
            Log.w(TAG, message);
        }
    }

    public static void w(String tag, String message) {
        if (mDebuggable && null != message) {
            Log.w(TAG, tag + " -- " + message);
        }
    }
}
