/*
 * Receives a stream url's addresses together with its query timings.
 */
package com.netease.gslb.sdk;

public interface NELPGslbQueryDetailResultListener {
    void onResult(String originalUrl, NELPGslbDetailResult detailResult);
}
