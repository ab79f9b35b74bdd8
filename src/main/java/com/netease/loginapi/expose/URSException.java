package com.netease.loginapi.expose;

import com.netease.loginapi.expose.vo.URSErrorInfo;

/**
 * Error handed to business callbacks: error type, public code and sub code, with the optional help
 * info (text, url, button) and an exposed response such as an SMS unlock code.
 */
public class URSException extends Exception {
    private final int type;
    private final int code;
    private final int subCode;
    private URSErrorInfo ursErrorInfo;
    private Object exposedErrorResponse;

    public URSException(int type, int code, int subCode, Throwable cause) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.type = type;
        this.code = code;
        this.subCode = subCode;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public URSErrorInfo getUrsErrorInfo() {
        return ursErrorInfo;
    }

    public void setUrsErrorInfo(URSErrorInfo ursErrorInfo) {
        this.ursErrorInfo = ursErrorInfo;
    }

    public Object getExposedErrorResponse() {
        return exposedErrorResponse;
    }

    public void setExposedErrorResponse(Object exposedErrorResponse) {
        this.exposedErrorResponse = exposedErrorResponse;
    }
}
