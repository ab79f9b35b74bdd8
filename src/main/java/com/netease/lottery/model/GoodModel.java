/*
 * One purchasable goods entry: id, name, float price, type label, red-currency amount and
 * hot-label value.
 */
package com.netease.lottery.model;

/**
 * Fragment列表Item内容
 */
public class GoodModel extends BaseModel {
    public int goodsId;
    public String goodsName;
    public float goodsPrice;
    public String typeName;//单月购,多月购此类
    public int redCurrency;//多月购平均一个月多少红币
    public int displayHot;//热点标签
}
