/*
 * Static forwarders to EventReporter for follow, column and entry-click events. track with a
 * PageInfo is the same as trackFollow.
 */
package com.netease.lottery.galaxy2;

import com.netease.lottery.base.PageInfo;

import app.analytics.EventReporter;

/**
 * Follow, column and click events of the expert lists.
 */
public final class FollowTracker {
    private FollowTracker() {
    }

    public static void trackFollow(PageInfo pageInfo, String id, String action, String placement) {
        EventReporter.sendFollowxEvent(pageInfo, id, action, placement);
    }

    public static void track(PageInfo pageInfo, String id, String action, String placement) {
        trackFollow(pageInfo, id, action, placement);
    }

    /**
     * Only the argument list separates this overload from the follow one above; two strings send a
     * column event instead.
     */
    public static void track(String columnx, String value) {
        EventReporter.sendColumnxEvent(columnx, value);
    }

    public static void trackClick(PageInfo pageInfo, String value, String placement) {
        EventReporter.sendEntryEvent(pageInfo, value, placement);
    }
}
