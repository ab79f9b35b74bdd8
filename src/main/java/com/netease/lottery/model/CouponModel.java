/*
 * Describes one user coupon with its code, name, type, value in moneyOrDiscount, validity dates
 * and source.
 */
package com.netease.lottery.model;

public class CouponModel extends BaseModel {
    public String channelIcon;
    public String channelName;
    public String couponCode;
    public String couponDesc;
    public String couponName;
    public int couponType;
    public String couponUseMode;
    public int couponWrapType;
    public float moneyOrDiscount;
    public String sourceTypeStr;
    public String useTime;
    public long userCouponId;
    public String validEndDate;
    public int failReturnType;
    public String unit;
    public String wrapName;
    public String expirationTips;// 有效期前提示
    public String validEndDateStr;

    /**
     * Starts false for each new instance and does not depend on the data fields.
     */
    public boolean isExpand = false;

}
