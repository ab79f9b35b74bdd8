/*
 * Pairs a delegate flag with a tag string, both public and writable.
 */
package com.netease.lottery.event;

public class DelegateTouchEvent {
    public boolean shouldDelegate;
    public String tag;

    public DelegateTouchEvent(boolean shouldDelegate, String tag) {
        this.shouldDelegate = shouldDelegate;
        this.tag = tag;
    }
}
