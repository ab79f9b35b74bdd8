/*
 * Carries one page name string, set at construction and left publicly writable.
 */
package com.netease.lottery.event;

public class PageChangeEvent {
    public String pageName;

    public PageChangeEvent(String pageName) {
        this.pageName = pageName;
    }
}
