/*
 * Carries a CardCouponCenterModel payload on top of ApiBase; toString prints only that payload.
 */
package com.netease.lottery.model;

public class ApiCardCouponCenterModel extends ApiBase {

    public CardCouponCenterModel data;

    @Override
    public String toString() {
        return "ApiCardCouponCenterModel{" +
                "data=" + data +
                '}';
    }
}
