/*
 * Receives the addresses found for one stream url.
 */
package com.netease.gslb.sdk;

import java.util.List;

public interface NELPGslbQueryResultListener {
    void onResult(String originalUrl, List<NELPGslbResult> results);
}
