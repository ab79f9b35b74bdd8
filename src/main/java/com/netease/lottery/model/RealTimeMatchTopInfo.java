/*
 * Live page header state: expiry, order status, reminder and watch switches, trial product and
 * trial days.
 */
package com.netease.lottery.model;

public class RealTimeMatchTopInfo extends BaseModel {
    public String expirationDate;
    public int orderStatus;
    public int showReminding;
    public int watchMatchSwitch;
    public long trialProductId;
    public int freeTrialDays;
}
