package com.netease.lottery.galaxy2;

import com.netease.lottery.base.PageInfo;

import app.analytics.EventReporter;

/**
 * Galaxy events of a page: entries go out as entry events, plain labels through
 * {@link com.netease.lottery.galaxy.GalaxyTracker}.
 */
public final class GalaxyTracker {
    private GalaxyTracker() {
    }

    public static void track(PageInfo pageInfo, String value, String placement) {
        EventReporter.sendEntryEvent(pageInfo, value, placement);
    }

    public static void onEvent(String label, String data) {
        com.netease.lottery.galaxy.GalaxyTracker.onEvent(label, data);
    }

    public static void trackEvent(String label, String data) {
        com.netease.lottery.galaxy.GalaxyTracker.trackEvent(label, data);
    }
}
