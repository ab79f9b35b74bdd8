/*
 * General unchecked SDK exception, built with no arguments, with a message, or with a message and
 * a cause.
 */
package com.netease.mam.agent.framework.ext.exception;

import com.netease.android.extension.error.SDKRuntimeException;

public class APMRuntimeException extends SDKRuntimeException {

    public APMRuntimeException() {
    }

    public APMRuntimeException(String msg) {
        super(msg);
    }

    public APMRuntimeException(String msg, Throwable thr) {
        super(msg, thr);
    }
}
