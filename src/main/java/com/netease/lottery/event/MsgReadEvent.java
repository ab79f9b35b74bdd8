/*
 * Wraps one boolean, hasUnread, given at construction and publicly writable.
 */
package com.netease.lottery.event;

public class MsgReadEvent {
    public boolean hasUnread;

    public MsgReadEvent(boolean hasUnread) {
        this.hasUnread = hasUnread;
    }
}
