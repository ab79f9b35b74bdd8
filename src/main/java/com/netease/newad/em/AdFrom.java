package com.netease.newad.em;

/**
 * Where an ad came from: the ad server (SSP) or the local cache.
 */
public enum AdFrom {
    SSP(5),
    CACHE(100);

    private final int from;

    AdFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
