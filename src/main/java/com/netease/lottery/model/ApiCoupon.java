/*
 * Coupon payload, a coupon list plus a flag, that sits inside the data of ApiCouponList.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiCoupon extends BaseModel {
    /* 是否展示新人双倍红包 */
    public boolean newUser;

    public List<CouponModel> couponList;
}
