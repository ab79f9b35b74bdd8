/*
 * Reads and writes strings in the app-private preferences file holding DeviceInfoUtil's stored
 * Android ID and device ID. setPref uses apply, so the disk write is asynchronous, but later reads
 * in the same process see the new value at once.
 */
package com.netease.newad.tool;

import android.content.Context;
import android.content.SharedPreferences;

class PrefsHelper {
    public static String getPref(Context context, String key, String defaultVal){
        // Both methods share this file.
        SharedPreferences sp = context.getSharedPreferences("ntesepaddata", Context.MODE_PRIVATE);
        return sp.getString(key, defaultVal);
    }

    public static void setPref(Context context, String key, String value){
        SharedPreferences sp = context.getSharedPreferences("ntesepaddata", Context.MODE_PRIVATE);
        sp.edit().putString(key, value).apply();
    }
}
