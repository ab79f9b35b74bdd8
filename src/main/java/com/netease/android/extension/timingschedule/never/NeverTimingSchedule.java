/*
 * Only flips isRunning on start and cancel; every trigger hook is empty, so isRunning can be true
 * although the trigger never runs.
 */
package com.netease.android.extension.timingschedule.never;

import com.netease.android.extension.timingschedule.AbstractTimingSchedule;

/**
 * A schedule that never fires its trigger.
 */
public class NeverTimingSchedule extends AbstractTimingSchedule {

    @Override
    protected void triggerDirectly() {
    }

    @Override
    protected void triggerDelay(long delay) {
    }

    @Override
    protected void onStart() {
        isRunning = true;
    }

    @Override
    protected void onTriggerEnd() {
    }

    @Override
    protected void onCancel() {
        isRunning = false;
    }
}
