/*
 * Null-tolerant checks on ints and strings; TextUtils.isEmpty counts both null and "" as empty.
 */
package com.netease.loginapi.util;

import android.text.TextUtils;

/**
 * Small checks used across the SDK.
 */
public final class Commons {
    private Commons() {
    }

    public static boolean inArray(int value, int[] array) {
        // A null array holds nothing, so the result is false.
        if (array == null) return false;
        for (int v : array) {
            if (v == value) return true;
        }
        return false;
    }

    public static boolean notEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean containEmpty(String... values) {
        // A null varargs array counts as empty, but a call with no arguments returns false.
        if (values == null) return true;
        for (String value : values) {
            if (TextUtils.isEmpty(value)) return true;
        }
        return false;
    }
}
