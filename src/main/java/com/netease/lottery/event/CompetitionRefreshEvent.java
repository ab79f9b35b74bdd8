/*
 * Carries a category number and a day string, both set by the constructor.
 */
package com.netease.lottery.event;

public class CompetitionRefreshEvent {
    public int category;
    public String day;

    public CompetitionRefreshEvent(int category, String day) {
        this.category = category;
        this.day = day;
    }
}
