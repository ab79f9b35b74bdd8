/*
 * Coupon list response whose data is an ApiCoupon; getListData unwraps its couponList.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiCouponList extends ApiListBase<CouponModel> {


    public ApiCoupon data;

    @Override
    public List<CouponModel> getListData(boolean isRefresh) {
        // Returns null rather than an empty list when data or its coupon list is missing.
        if (data != null && data.couponList != null) {
            return data.couponList;
        }
        return null;
    }
}
