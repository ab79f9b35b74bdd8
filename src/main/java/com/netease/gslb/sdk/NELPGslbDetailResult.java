package com.netease.gslb.sdk;

import java.util.List;

/**
 * The addresses of a stream with the timings (ms timestamps) of the query that found them.
 */
public class NELPGslbDetailResult {
    public List<NELPGslbResult> gslbResults;
    public String originalUrl;
    public int httpResponseCode;
    public long taskAddTime;
    public long taskStartTime;
    public long taskEndTime;
    public long gslbHttpStartTime;
    public long gslbHttpEndTime;
    public boolean urlSorted;
    public long urlSortStartTime;
    public long urlSortEndTime;
    public Exception exception;
    public String responseJson;
}
