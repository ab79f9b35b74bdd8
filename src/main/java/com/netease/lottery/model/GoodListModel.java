/*
 * Purchasable goods list with its payment-page URL; the recharge-discount flag defaults to false.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * Fragment数据
 */
public class GoodListModel extends BaseModel {
    public List<GoodModel> list;
    public String payUrl;//支付页面跳转
    public boolean rechargeCoupon = false;//是否享受充值优惠
}
