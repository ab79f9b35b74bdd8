package com.netease.httpdns.score;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The default ordering of scored addresses: fastest measured round trip first, addresses that
 * could not be reached last. Used once init() has run.
 */
public final class ScoreSort {

    private static final ScoreSort INSTANCE = new ScoreSort();

    private volatile boolean initialized;

    public static ScoreSort getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public List<String> sort(List<String> ips, final Map<String, Long> rtts) {
        List<String> sorted = new ArrayList<>(ips);
        Collections.sort(sorted, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(rtt(a), rtt(b));
            }

            private long rtt(String ip) {
                Long value = rtts.get(ip);
                return value == null || value < 0 ? Long.MAX_VALUE : value;
            }
        });
        return sorted;
    }
}
