/*
 * Holds a purchase tip, the real cost and a boxed user coupon id that can be null.
 */
package com.netease.lottery.model;

public class SchemeCouponInfo extends BaseModel {
    public String buyThreadTips;
    public int realCost;
    public Long userCouponId;
}
