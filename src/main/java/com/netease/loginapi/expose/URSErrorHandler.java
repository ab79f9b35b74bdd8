package com.netease.loginapi.expose;

import android.content.Context;

/**
 * Global handler for one error type; returning true stops the error from reaching the callback.
 */
public interface URSErrorHandler {
    int getErrorType();

    boolean handle(Context context, URSAPI api, int errorType, int code, int subCode, String message, Object exception);
}
