/*
 * Failure carrying an HTTP status code and the response body; the message includes the code.
 */
package com.netease.cm.core.failure;

import okhttp3.ResponseBody;

/**
 * http请求异常
 */
public class HttpFailure extends Failure {
    private int statusCode;
    /**
     * Kept as given, so callers can read the error response body through getBody.
     */
    private ResponseBody body;

    public HttpFailure(int statusCode, ResponseBody body) {
        super("HttpFailure ---- statusCode: " + statusCode);
        this.statusCode = statusCode;
        this.body = body;
    }

    public ResponseBody getBody() {
        return body;
    }

    public int getCode() {
        return statusCode;
    }
}
