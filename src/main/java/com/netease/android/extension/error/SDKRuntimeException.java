/*
 * Unchecked exception of the SDK, made with no message, a message, or a message and cause.
 */
package com.netease.android.extension.error;

public class SDKRuntimeException extends RuntimeException {

    public SDKRuntimeException() {
    }

    public SDKRuntimeException(String msg) {
        super(msg);
    }

    public SDKRuntimeException(String msg, Throwable thr) {
        super(msg, thr);
    }
}
