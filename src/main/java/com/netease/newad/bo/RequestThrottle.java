/*
 * Keeps one shared record of the last granted time for each key and refuses a new request for that
 * key until its lock period has passed.
 */
package com.netease.newad.bo;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 请求节流策略
 */
public class RequestThrottle {

    /**
     * The holder class creates the single instance on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final RequestThrottle INSTANCE = new RequestThrottle();
    }

    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static RequestThrottle getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private RequestThrottle() {
    }

    private void recordTime(String key) {
        // uptimeMillis stops while the device is in deep sleep, so time asleep does not count
        // toward the lock period.
        timestamps.put(key, SystemClock.uptimeMillis());
    }

    /**
     * Grants and records when the key is new or more than lockSeconds have passed since the last
     * grant. With lockSeconds 5 and a grant at 10,000 ms, a call at 15,000 ms is refused and one
     * at 15,001 ms is granted. Refused calls do not restart the timer, and synchronized keeps the
     * check and the record together.
     */
    public synchronized boolean tryAcquire(String key, int lockSeconds) {
        Long lastRequestTime = timestamps.get(key);
        if (lastRequestTime != null && SystemClock.uptimeMillis() - lastRequestTime <= lockSeconds * 1000) {
            return false;
        }

        recordTime(key);
        return true;
    }
}
