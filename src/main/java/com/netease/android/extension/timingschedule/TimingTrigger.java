package com.netease.android.extension.timingschedule;

/**
 * The work a TimingSchedule runs on each tick, off the main thread.
 */
public interface TimingTrigger {
    void onTriggerInThread();
}
