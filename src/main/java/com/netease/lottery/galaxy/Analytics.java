/*
 * Static pass-throughs to GalaxyTracker under other names; logEvent goes to GalaxyTracker.track.
 * All three methods end in the same app.analytics2 logEvent call.
 */
package com.netease.lottery.galaxy;

/**
 * Other name of {@link GalaxyTracker}.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void onEvent(String label, String data) {
        GalaxyTracker.onEvent(label, data);
    }

    public static void trackEvent(String label, String data) {
        GalaxyTracker.trackEvent(label, data);
    }

    public static void logEvent(String label, String data) {
        GalaxyTracker.track(label, data);
    }
}
