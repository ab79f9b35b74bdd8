/*
 * Carries no data; subscribers react only to the event arriving.
 */
package com.netease.lottery.event;

public class AskExpertListEvent {


    public AskExpertListEvent() {
    }
}
