package com.netease.lottery.model;

/**
 * 是否领取过优惠券
 * data: 是否可以购买
 */
public class ApiGetCouponUserStatus extends ApiBase {
    /**
     * Primitive, so an unset value reads as false, meaning the user cannot purchase.
     */
    public boolean data;
}
