package com.netease.jsbridge.core;

/** Sends a native result back to the page, to the call with the given callback id. */
public interface JsCallback {
    void send(Object data, String callbackId);
}
