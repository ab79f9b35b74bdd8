package com.netease.gslb.sdk;

/**
 * One address to pull a stream from.
 */
public class NELPGslbResult {
    public String url;
    public String cdnType;
    public int priority;
    public int weight;
}
