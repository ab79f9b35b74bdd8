/*
 * Stateless forwarder to app.analytics2.GalaxyTracker. track, trackEvent and onEvent are three
 * names for the same logEvent call. enterPage and leavePage start and stop a duration event with
 * the given label and data. Nothing here pairs the two, so that is up to the callers.
 */
package com.netease.lottery.galaxy;

/**
 * Galaxy events of the app's screens, sent through {@link app.analytics2.GalaxyTracker}.
 */
public final class GalaxyTracker {
    private GalaxyTracker() {
    }

    public static void track(String label, String data) {
        app.analytics2.GalaxyTracker.logEvent(label, data);
    }

    public static void trackEvent(String label, String data) {
        app.analytics2.GalaxyTracker.logEvent(label, data);
    }

    public static void onEvent(String label, String data) {
        app.analytics2.GalaxyTracker.logEvent(label, data);
    }

    public static void enterPage(String label, String data) {
        app.analytics2.GalaxyTracker.startDurationEvent(label, data);
    }

    public static void leavePage(String label, String data) {
        app.analytics2.GalaxyTracker.stopDurationEvent(label, data);
    }
}
