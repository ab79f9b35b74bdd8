/*
 * Tagged log helpers. Only logInfo writes to the Android log; logConsole and logError have empty
 * bodies and drop their message.
 */
package com.netease.mam.agent.framework.modules.netdiagnose.impl;

import android.util.Log;

public class LogUtils {
    private static final String LOG_TAG = "MAM_NetDiagnose";
    
    public static void logInfo(String msg) {
        if (msg == null) return;
        Log.i(LOG_TAG, msg);
    }
    
    public static void logConsole(String msg) {
    }
    
    public static void logError(String msg) {
    }
}
