package com.netease.loginapi.http;

import com.netease.loginapi.http.comms.AsyncCommsBuilder;

/**
 * Entry to the SDK's HTTP requests.
 */
public class URSHttp {
    /**
     * Starts an asynchronous request whose outcome goes to callback on the main thread.
     */
    public static AsyncCommsBuilder async(AsyncHttpComms.AsyncCommsCallback callback) {
        return new AsyncCommsBuilder(callback);
    }
}
