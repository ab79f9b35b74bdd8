/*
 * Records the timestamps of one network call's phases, from fetch start through DNS, connect,
 * request and response, under fixed phase keys. setTime stores each stamp in a map and compares
 * the key's position in ORDER_KEYS with the previous key's position. A key that comes earlier than
 * the previous one is taken as a new request, so the map is cleared first. The getters derive
 * durations and phase bounds from the stored stamps, preferring header stamps or body stamps as
 * each phase needs. Any explicitly set positive override field wins over the derived value.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.model;

import com.netease.mam.agent.util.AgentLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class NCallRecordTime {
    public static final String FETCH_START_TIME = "fetchStartTime";

    public static final String DNS_START_TIME = "dnsStartTime";
    public static final String DNS_END_TIME = "dnsEndTime";
    
    public static final String TCP_CONNECT_START_TIME = "tcpConnectStartTime";
    public static final String SECURE_CONNECT_START = "secureConnectStart";
    public static final String SECURE_CONNECT_END = "secureConnectEnd";
    public static final String TCP_CONNECT_END_TIME = "tcpConnectEndTime";

    public static final String CONNECTION_ACQUIRE_TIME = "connectionAcquireTime";

    public static final String REQUEST_HEADER_START_TIME = "requestHeaderStartTime";
    public static final String REQUEST_HEADER_END_TIME = "requestHeaderEndTime";
    public static final String REQUEST_BODY_START_TIME = "requestBodyStartTime";
    public static final String REQUEST_BODY_END_TIME = "requestBodyEndTime";

    public static final String RESPONSE_HEADER_START_TIME = "responseHeaderStartTime";
    public static final String RESPONSE_HEADER_END_TIME = "responseHeaderEndTime";
    public static final String RESPONSE_BODY_START_TIME = "responseBodyStartTime";
    public static final String RESPONSE_BODY_END_TIME = "responseBodyEndTime";

    public static final String RESPONSE_READ_END_TIME = "responseReadEndTime";

    /**
     * Phase order used by setTime, by index: FETCH_START_TIME is 0, DNS_START_TIME 1, and so on to
     * RESPONSE_READ_END_TIME at 16, for 17 keys in all.
     */
    private static final List<String> ORDER_KEYS =Arrays.asList(FETCH_START_TIME
            , DNS_START_TIME, DNS_END_TIME, TCP_CONNECT_START_TIME, SECURE_CONNECT_START, SECURE_CONNECT_END
            , TCP_CONNECT_END_TIME, CONNECTION_ACQUIRE_TIME
            , REQUEST_HEADER_START_TIME, REQUEST_HEADER_END_TIME, REQUEST_BODY_START_TIME, REQUEST_BODY_END_TIME
            , RESPONSE_HEADER_START_TIME, RESPONSE_HEADER_END_TIME, RESPONSE_BODY_START_TIME, RESPONSE_BODY_END_TIME
            , RESPONSE_READ_END_TIME);
    private static final int ORDER_KEYS_SIZE = ORDER_KEYS.size();

    /**
     * Phase key to timestamp; a key that was never set reads as 0 through getTimeOrZero.
     */
    private HashMap<String, Long> times = new HashMap<>();
    /**
     * -1 means nothing has been recorded yet, so the first setTime can never count as a new
     * request.
     */
    private int prevRecordTimeIndex = -1;

    /**
     * These six fields are overrides: a getter returns a field only when it is above 0, and
     * otherwise derives the value from the times map.
     */
    private long dnsTime;
    private long firstPackageTime;

    private long requestStartTime;
    private long requestEndTime;

    private long responseStartTime;
    private long responseEndTime;

    /**
     * Returns true only when the call started a new request and cleared earlier stamps; it returns
     * false both for an unknown key and for a normal in-order record.
     */
    public boolean setTime(String key, long time) {
        // indexOf gives -1 for any string not in ORDER_KEYS, which the range check below rejects
        // without touching the map.
        int currentRecordTimeIndex = ORDER_KEYS.indexOf(key);
        boolean isSetSuccess = true;
        if (currentRecordTimeIndex < 0 || currentRecordTimeIndex > ORDER_KEYS_SIZE - 1) {
            AgentLog.LOG.warn("[NCallRecordTime]setTime[" + key + "] index invalidate: " + currentRecordTimeIndex);
            isSetSuccess = false;
        }
        else {
            boolean isAfresh = false;
            // Example: the previous key was RESPONSE_BODY_END_TIME (15) and DNS_START_TIME (1) now
            // arrives; 1 < 15, so this is a new request. Repeating the same key has an equal
            // index, which only overwrites the stamp.
            if (prevRecordTimeIndex >= 0 && currentRecordTimeIndex < prevRecordTimeIndex) {
                isAfresh = true;
            }
            if (isAfresh) {
                if (AgentLog.LOG.isDebugEnabled()) {
                    AgentLog.LOG.debug("[NCallRecordTime]setTime, found an afresh request!, from key: " + key
                            + ", currentRecordTimeIndex: " + currentRecordTimeIndex
                            + ", prevRecordTimeIndex: " + prevRecordTimeIndex);
                }
                // 时间点早于上一个记录的时间点，视为新的请求，清空之前的记录
                times.clear();
                // After clearing, the new request's fetch start is this first stamp, so
                // start-relative values stay defined.
                times.put(FETCH_START_TIME, time);
            }
            else {
                // The first stamp of a request seeds FETCH_START_TIME when it is still unset or 0;
                // later stamps leave it alone.
                if (getTimeOrZero(FETCH_START_TIME) <= 0) {
                    times.put(FETCH_START_TIME, time);
                }
            }
            times.put(key, time);
            // Holds the last index recorded, not the highest one, so after a reset the ordering
            // restarts from this key.
            prevRecordTimeIndex = currentRecordTimeIndex;
            return isAfresh;
        }
        return isSetSuccess;
    }

    public long getTimeOrZero(String key) {
        return getTime(key, 0);
    }

    public long getTime(String key, long defaultValue) {
        Long value = times.get(key);
        return value == null ? defaultValue : value;
    }

    public long getFetchStartTime() {
        return getTimeOrZero(FETCH_START_TIME);
    }

    /**
     * Prefers the request-header start and falls back to the body start; example: header 0 and
     * body 1200 gives 1200.
     */
    public long getRequestStartTime() {
        if (requestStartTime > 0) {
            return requestStartTime;
        }
        long requestHeaderStartTime = getTimeOrZero(REQUEST_HEADER_START_TIME);
        long requestBodyStartTime = getTimeOrZero(REQUEST_BODY_START_TIME);
        return 0 == requestHeaderStartTime ? requestBodyStartTime : requestHeaderStartTime;
    }

    /**
     * Prefers the body end, so a request with a body ends after its body; without one it falls
     * back to the header end.
     */
    public long getRequestEndTime() {
        if (requestEndTime > 0) {
            return requestEndTime;
        }
        long requestBodyEndTime = getTimeOrZero(REQUEST_BODY_END_TIME);
        long requestHeaderEndTime = getTimeOrZero(REQUEST_HEADER_END_TIME);
        return 0 == requestBodyEndTime ? requestHeaderEndTime : requestBodyEndTime;
    }

    /**
     * Uses the same header-then-body fallback as getResponseStartTime but is overridden by
     * firstPackageTime instead.
     */
    public long getReceiveFirstPackageTime() {
        if (firstPackageTime > 0) {
            return firstPackageTime;
        }
        long respHeaderStartTime = getTimeOrZero(RESPONSE_HEADER_START_TIME);
        long respBodyStartTime = getTimeOrZero(RESPONSE_BODY_START_TIME);
        return 0 == respHeaderStartTime ? respBodyStartTime : respHeaderStartTime;
    }

    public long getResponseStartTime() {
        if (responseStartTime > 0) {
            return responseStartTime;
        }
        long respHeaderStartTime = getTimeOrZero(RESPONSE_HEADER_START_TIME);
        long respBodyStartTime = getTimeOrZero(RESPONSE_BODY_START_TIME);
        return 0 == respHeaderStartTime ? respBodyStartTime : respHeaderStartTime;
    }

    public long getResponseEndTime() {
        if (responseEndTime > 0) {
            return responseEndTime;
        }
        long respBodyEndTime = getTimeOrZero(RESPONSE_BODY_END_TIME);
        long respHeaderEndTime = getTimeOrZero(RESPONSE_HEADER_END_TIME);
        return 0 == respBodyEndTime ? respHeaderEndTime : respBodyEndTime;
    }

    /**
     * Clamped at 0 when the end stamp is missing; example: start 500 and end unset gives -500,
     * returned as 0. No override field applies here.
     */
    public long getTcpConnectTime() {
        return Math.max(0, getTimeOrZero(TCP_CONNECT_END_TIME) - getTimeOrZero(TCP_CONNECT_START_TIME));
    }

    /**
     * The derived difference uses the same clamp as the TCP time, so a missing DNS end gives 0.
     */
    public long getDnsTime() {
        if (dnsTime > 0) {
            return dnsTime;
        }
        return Math.max(0, getTimeOrZero(DNS_END_TIME) - getTimeOrZero(DNS_START_TIME));
    }

    public void setDnsTime(long dnsTime) {
        this.dnsTime = dnsTime;
    }

    /**
     * Returns only the raw override field, with no derivation; use getReceiveFirstPackageTime for
     * the derived value.
     */
    public long getFirstPackageTime() {
        return firstPackageTime;
    }

    public void setFirstPackageTime(long firstPackageTime) {
        this.firstPackageTime = firstPackageTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setRequestEndTime(long requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public void setResponseStartTime(long responseStartTime) {
        this.responseStartTime = responseStartTime;
    }

    public void setResponseEndTime(long responseEndTime) {
        this.responseEndTime = responseEndTime;
    }
}
