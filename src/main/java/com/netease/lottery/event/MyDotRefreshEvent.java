/*
 * Holds a source string, null until setSource is called.
 */
package com.netease.lottery.event;

public class MyDotRefreshEvent {
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
