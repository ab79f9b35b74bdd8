/*
 * Carries one boolean red-alert status passed to the constructor.
 */
package com.netease.lottery.event;

public class MainExpertRedAlertEvent {
    public boolean getRedAlertStatus;

    public MainExpertRedAlertEvent(boolean getRedAlertStatus) {
        this.getRedAlertStatus = getRedAlertStatus;
    }
}
