/*
 * Response with a message and coupon counts for unused and soon-to-expire coupons, held in a plain
 * nested class.
 */
package com.netease.lottery.model;

public class OneRMBExperienceModel extends BaseModel {
    public String msg;
    public UserCouponInfoBean userCouponInfo;//红币统计

    public static class UserCouponInfoBean {
        public int unUserCount;
        public int willExpiredCount;
    }
}
