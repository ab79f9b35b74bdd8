/*
 * Event object that carries one flag, isRefresh, set when it is constructed.
 */
package com.netease.lottery.event;

public class PushMessageEvent {
    public boolean isRefresh;

    public PushMessageEvent(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
