/*
 * Checked exception carrying only a message; callers must catch or declare it.
 */
package com.netease.android.dat.library;

public class JNIException extends Exception {

    public JNIException(String msg) {
        super(msg);
    }
}
