package com.netease.gslb.core;

import java.util.List;

public interface ResultCallback {
    /** The addresses to pull originalUrl from, best first; null when there are none. */
    void onResult(String originalUrl, List<GslbResult> gslbResultList);
}
