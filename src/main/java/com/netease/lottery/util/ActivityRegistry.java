/*
 * Keeps one process-wide list of activities, reached through getInstance. addActivity and
 * removeActivity lock the instance, so changes from different threads don't interleave.
 */
package com.netease.lottery.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities that are created and not yet destroyed, oldest first.
 */
public final class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityRegistry() {
    }

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        // Null and already listed activities are skipped, so each activity appears at most once.
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}
