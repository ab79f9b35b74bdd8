/*
 * Describes one coupon offered on a purchase, with its name, type, amount or discount, validity
 * dates, real cost and whether the user is choosing it this time.
 */
package com.netease.lottery.model;

public class SchemeCouponModel extends BaseModel{
    public String buyThreadTips;
    public String couponDesc;
    public String couponName;
    public int couponType;
    public String couponTypeDesc;
    public String couponUseMode;
    public int couponWrapType;
    public String expirationTips;
    public int failReturnType;
    public float moneyOrDiscount;
    public int realCost;
    public String unit;
    public String validEndDate;
    public String validEndDateStr;
    public String wrapName;
    /**
     * Primitive long, so an absent id reads as 0, unlike the boxed Long in SchemeCouponInfo.
     */
    public long userCouponId;
    /*
    * 标记用户当次是否在选择使用
    * */
    public boolean userChooseUsedFlag;

}
