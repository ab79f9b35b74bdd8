/*
 * Wraps one boolean, hideFilter, set in the constructor and publicly writable.
 */
package com.netease.lottery.event;

public class HideFilterEvent {
    public boolean hideFilter;

    public HideFilterEvent(boolean hideFilter) {
        this.hideFilter = hideFilter;
    }
}
