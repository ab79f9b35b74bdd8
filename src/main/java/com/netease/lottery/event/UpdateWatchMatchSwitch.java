/*
 * Carries one int watchMatchSwitch value passed to the constructor.
 */
package com.netease.lottery.event;

public class UpdateWatchMatchSwitch {
    public int watchMatchSwitch;

    public UpdateWatchMatchSwitch(int watchMatchSwitch) {
        this.watchMatchSwitch = watchMatchSwitch;
    }
}
