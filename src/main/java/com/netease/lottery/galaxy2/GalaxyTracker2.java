/*
 * Forwards page duration, view and follow events to EventReporter. pageStart and pageEnd start and
 * stop a duration on a PageInfo, and pageEnd also sends extras. viewEvent puts its placement in
 * the third slot of sendBvXEvent, the slot Galaxy2Tracker fills with a scroll percent.
 */
package com.netease.lottery.galaxy2;

import com.netease.lottery.base.PageInfo;

import java.util.Map;

import app.analytics.EventReporter;

/**
 * Page duration, view and follow events of a page.
 */
public final class GalaxyTracker2 {
    private GalaxyTracker2() {
    }

    public static void pageStart(PageInfo pageInfo) {
        EventReporter.startDuration(pageInfo);
    }

    public static void pageEnd(PageInfo pageInfo, Map<String, Object> extras) {
        EventReporter.stopDuration(pageInfo, extras);
    }

    public static void viewEvent(String bvx, String feature, String placement) {
        EventReporter.sendBvXEvent(bvx, feature, placement);
    }

    public static void followEvent(PageInfo pageInfo, String id, String action, String placement) {
        EventReporter.sendFollowxEvent(pageInfo, id, action, placement);
    }
}
