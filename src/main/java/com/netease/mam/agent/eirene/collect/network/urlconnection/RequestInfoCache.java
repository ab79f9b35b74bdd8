/*
 * Per-thread store for one HttpURLConnection call's URL, request and response headers and status
 * code; reset() clears URL and status and installs fresh empty header maps.
 */
package com.netease.mam.agent.eirene.collect.network.urlconnection;

import java.util.HashMap;

public class RequestInfoCache {
    public static ThreadLocal<String> url = new ThreadLocal<>();

    public static ThreadLocal<HashMap<String, String>> requestHeaders = new ThreadLocal<>();

    public static ThreadLocal<HashMap<String, String>> responseHeaders = new ThreadLocal<>();

    public static ThreadLocal<Integer> statusCode = new ThreadLocal<>();

    public static void reset() {
        url.remove();
        requestHeaders.set(new HashMap<String, String>());
        responseHeaders.set(new HashMap<String, String>());
        statusCode.remove();
    }
}
