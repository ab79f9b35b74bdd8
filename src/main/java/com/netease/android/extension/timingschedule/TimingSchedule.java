package com.netease.android.extension.timingschedule;

/**
 * Calls its trigger repeatedly; the trigger reports the end of each run with onTriggerFinished().
 */
public interface TimingSchedule {

    void setTrigger(TimingTrigger trigger);

    boolean isRunning();

    void start();

    void cancel();

    void onTriggerFinished();
}
