/*
 * Checked exception that carries only a wrapped cause, as its one constructor requires.
 */
package com.netease.urs.android.http.utils.parameter;

public class ParameterSerializeException extends Exception {
    public ParameterSerializeException(Throwable cause) {
        super(cause);
    }
}
