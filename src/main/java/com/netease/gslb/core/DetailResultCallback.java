/*
 * Receives the full query record, timings and errors included, for one url.
 */
package com.netease.gslb.core;

public interface DetailResultCallback {
    void onResult(String originalUrl, GslbQueryResult queryResult);
}
