/*
 * Base for schedules: start and cancel go straight to the subclass hooks, and a finished trigger
 * run leads to onTriggerEnd only while the schedule is running, so after a cancel no next round is
 * set up.
 */
package com.netease.android.extension.timingschedule;

public abstract class AbstractTimingSchedule implements TimingSchedule {

    /**
     * Never written here; subclasses set it, and it is volatile because onTriggerFinished may read
     * it from the thread the trigger ran on.
     */
    protected volatile boolean isRunning;
    protected TimingTrigger scheduleWorker;

    @Override
    public void setTrigger(TimingTrigger trigger) {
        this.scheduleWorker = trigger;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void cancel() {
        onCancel();
    }

    @Override
    public void onTriggerFinished() {
        if (isRunning) {
            onTriggerEnd();
        }
    }

    /**
     * Runs the trigger now when delay is 0 or less, else after delay ms.
     */
    protected void trigger(long delay) {
        // For example, trigger(0) or trigger(-5) runs now, while trigger(500) waits 500 ms.
        if (delay <= 0) {
            triggerDirectly();
        } else {
            triggerDelay(delay);
        }
    }

    protected abstract void triggerDirectly();

    protected abstract void triggerDelay(long delay);

    protected abstract void onStart();

    protected abstract void onTriggerEnd();

    protected abstract void onCancel();
}
