/*
 * Carries a boxed Boolean success flag, which can therefore be null.
 */
package com.netease.lottery.event;

public class FeedbackNewMsgEvent {
    public Boolean success;

    public FeedbackNewMsgEvent(Boolean success) {
        this.success = success;
    }
}
