package com.netease.httpdns.score.socketScore;

import java.util.Map;

/**
 * Gets the measured round trip time (ms, -1 when unreachable) of each address.
 */
public interface DetectIpsListener {
    void onIpsDetected(Map<String, Long> rtts);
}
