package com.netease.gslb.core;

import java.util.List;

/**
 * One GSLB query with its timings (ms timestamps) and, when it failed, the exception.
 */
public class GslbQueryResult {
    public String originalUrl;
    public List<GslbResult> results;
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
