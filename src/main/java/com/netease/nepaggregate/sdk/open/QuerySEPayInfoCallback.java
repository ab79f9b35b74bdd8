package com.netease.nepaggregate.sdk.open;

/**
 * Receives the phone-maker pay (SE pay) available on this device, or why it can't be told.
 */
public interface QuerySEPayInfoCallback {
    void onResult(String seName, String seType);

    void onError(String seName, String seType, String errorCode, String errorDesc);
}
