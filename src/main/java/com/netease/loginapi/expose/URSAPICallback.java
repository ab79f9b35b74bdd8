package com.netease.loginapi.expose;

/**
 * Business callback of every URS API call.
 */
public interface URSAPICallback {
    void onSuccess(URSAPI api, Object result, Object tag);

    void onError(URSAPI api, int errorType, int code, int subCode, String message, Object exception, Object tag);
}
