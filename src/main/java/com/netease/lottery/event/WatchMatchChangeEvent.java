/*
 * Carries one int, watchMatchSwitch, set in the constructor and publicly writable.
 */
package com.netease.lottery.event;

public class WatchMatchChangeEvent {
    public int watchMatchSwitch;

    public WatchMatchChangeEvent(int watchMatchSwitch) {
        this.watchMatchSwitch = watchMatchSwitch;
    }
}
