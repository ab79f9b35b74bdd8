package com.netease.lottery.galaxy2;

import app.analytics.EventReporter;

/**
 * Scroll depth of a page, sent as a view event.
 */
public final class Galaxy2Tracker {
    private Galaxy2Tracker() {
    }

    public static void trackScroll(String bvx, String feature, String percent) {
        EventReporter.sendBvXEvent(bvx, feature, percent);
    }
}
