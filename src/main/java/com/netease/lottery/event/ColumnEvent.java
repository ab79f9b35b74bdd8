/*
 * Carries one column string, set in the constructor and left publicly writable.
 */
package com.netease.lottery.event;

public class ColumnEvent {
    public String column;

    public ColumnEvent(String column) {
        this.column = column;
    }
}
