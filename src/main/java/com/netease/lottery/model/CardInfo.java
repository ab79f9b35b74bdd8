/*
 * Carries one point card owned by the user. Prices are floats, while remaining and used points and
 * days arrive as preformatted strings; statusId holds a number beside the text in status.
 */
package com.netease.lottery.model;

public class CardInfo extends BaseModel {

    public float discountPrice;
    public float originalPrice;
    public long userPointCardId;
    public String name;
    public String shortName;
    public String privilegeTextShow;
    public String discountStr;
    public String expireStr;
    public String currency;
    public String status;
    public String remainingPoints;
    public String usedPoints;
    public String remainingDays;
    public String cardVipLevelDesc;
    public int statusId;
    public int lostOrder;
    public String description;
}
