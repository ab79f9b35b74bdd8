package com.netease.loginapi;

/**
 * Maps an SDK error of a request path to the codes the business callback gets. Without a
 * mapping for the path, the code stays as it is.
 */
public final class EventTracker {
    private EventTracker() {
    }

    public static int mapSubCode(String url, int code) {
        return code;
    }

    public static int mapDetailCode(String url, int code) {
        return code;
    }
}
