package com.netease.gslb.sdk;

/**
 * What the client holds for one stream url: how many addresses and when they were fetched.
 */
public class NELPGslbState {
    public int resultCount;
    public long updateTime;
}
