/*
 * Forwards click events to EventReporter. trackElementClick sends a subpage event carrying the bvx
 * and bid ids, and trackClick sends the same entry event as FollowTracker.trackClick.
 */
package com.netease.lottery.galaxy2;

import com.netease.lottery.base.PageInfo;

import app.analytics.EventReporter;

/**
 * Click events of a page's entries.
 */
public final class GalaxyClickTracker {
    private GalaxyClickTracker() {
    }

    public static void trackElementClick(PageInfo pageInfo, String bvx, String bid, String value, String placement) {
        EventReporter.sendSubpageEvent(pageInfo, bvx, bid, value, placement);
    }

    public static void trackClick(PageInfo pageInfo, String value, String placement) {
        EventReporter.sendEntryEvent(pageInfo, value, placement);
    }
}
