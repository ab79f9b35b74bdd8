/*
 * Wraps one AAFeedback object, stored by reference as passed in.
 */
package com.netease.lottery.event;

import com.netease.lottery.galaxy.aamodel.AAFeedback;

public class FeedbackAddEvent {
    public AAFeedback feedback;

    public FeedbackAddEvent(AAFeedback aaFeedback) {
        this.feedback = aaFeedback;
    }
}
