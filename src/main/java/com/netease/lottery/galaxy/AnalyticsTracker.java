/*
 * Static entry points for analytics setup, events and page timing. init and release call
 * app.analytics2.GalaxyTracker directly, with the app context from Lottery. trackEvent, startPage
 * and endPage go through the local GalaxyTracker, where they become a logged event and a duration
 * start and stop.
 */
package com.netease.lottery.galaxy;

import com.netease.lottery.app.Lottery;

/**
 * Other name of {@link GalaxyTracker} with the Galaxy start and finish.
 */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void init() {
        app.analytics2.GalaxyTracker.initGalaxy(Lottery.getContext());
    }

    public static void trackEvent(String label, String data) {
        GalaxyTracker.trackEvent(label, data);
    }

    public static void startPage(String label, String data) {
        GalaxyTracker.enterPage(label, data);
    }

    public static void endPage(String label, String data) {
        GalaxyTracker.leavePage(label, data);
    }

    /**
     * Makes the same finishGalaxy call as GalaxySession.end.
     */
    public static void release() {
        app.analytics2.GalaxyTracker.finishGalaxy();
    }
}
