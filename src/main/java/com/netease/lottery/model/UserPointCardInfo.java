/*
 * Point-card and red-currency state for buying a thread: tips and banners, card info, points cost,
 * and int flags for holding a card, having enough, or lacking red.
 */
package com.netease.lottery.model;

public class UserPointCardInfo extends BaseModel {

    public String buyThreadTips;
    public String expirationReminderBanner;
    public CardInfo cardInfo;
    public int hasLotteryCard;
    public String noPointCardGuid;
    public int noPointCardGuidLinkType;
    public String noPointCardText;
    public String noPointCardTextDesc;
    public int notEnoughRed;
    public String notEnoughTips;
    public String pointCardEntranceBanner;
    public int pointsCost;
    public int isEnough;

}
