/*
 * Thin wrappers over Android `SharedPreferences`. A null or empty file name selects the default
 * preferences; any other name opens a private file. The read helpers taking a file name catch
 * `ClassCastException`, so a value stored under another type yields the default instead of
 * throwing. Writes use `commit`, which saves to disk synchronously on the calling thread.
 */
package com.netease.galaxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

class PrefUtils {

    static SharedPreferences getPrefs(Context context, String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            // `MODE_PRIVATE` limits the file to this app.
            return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        }
    }

    static SharedPreferences getDefaultPrefs(Context context) {
        return getPrefs(context, null);
    }

    static String getStringPref(Context context, String prefName, String defValue) {
        SharedPreferences prefs = getDefaultPrefs(context);
        return prefs.getString(prefName, defValue);
    }

    static String getStringPrefOrDefault(Context context, String file, String prefName, String defValue) {
        String result = defValue;
        SharedPreferences prefs = getPrefs(context, file);
        if (prefs != null) {
            try {
                // A stored value of a different type throws here and leaves `result` at
                // `defValue`.
                result = prefs.getString(prefName, defValue);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    static long getLongPref(Context context, String file, String prefName, long defValue) {
        long result = defValue;
        SharedPreferences prefs = getPrefs(context, file);
        if (prefs != null) {
            try {
                result = prefs.getLong(prefName, defValue);
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    static void putLongPref(Context context, String file, String prefName, long value) {
        // Unlike the default-prefs writers below, this one takes a file name.
        getPrefs(context, file).edit().putLong(prefName, value).commit();
    }

    static void putStringPref(Context context, String prefName, String value) {
        getDefaultPrefs(context).edit().putString(prefName, value).commit();
    }

    static void removePref(Context context, String prefName) {
        getDefaultPrefs(context).edit().remove(prefName).commit();
    }
}
