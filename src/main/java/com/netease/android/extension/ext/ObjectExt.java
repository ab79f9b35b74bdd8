/*
 * allNonNull: false for a null array or any null element; an empty array gives true.
 */
package com.netease.android.extension.ext;

public class ObjectExt {

    public static boolean allNonNull(Object... objects) {
        if (objects == null) {
            return false;
        }
        for (Object o : objects) {
            if (o == null) {
                return false;
            }
        }
        return true;
    }
}
