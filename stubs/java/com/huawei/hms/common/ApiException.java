// Stand-in for HMS's ApiException (SDK not served): a failed HMS request.
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(message + " (" + statusCode + ")");
    }
}
