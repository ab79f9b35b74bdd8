/*
 * Holds one status int; the constants RESUMED (0) and STOPPED (1) name its values, unchecked.
 */
package com.netease.lottery.event;

public class DurationEvent {
    public static final int RESUMED = 0;
    public static final int STOPPED = 1;

    public int status;

    public DurationEvent(int status) {
        this.status = status;
    }
}
