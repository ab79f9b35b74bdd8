/*
 * Describes a trial card: status, expiry, description, service type ids and VIP level, with a
 * boxed card id that can be null.
 */
package com.netease.lottery.model;

public class TryCardModel extends BaseModel {
    public String date;
    public int bizStatus;
    public String expirationTime;
    public String cardDesc;
    public int spId;
    public int spTypeId;
    public String spTypeIdDesc;
    public String vipLevel;
    public Long userSPTrialCardId;

}
