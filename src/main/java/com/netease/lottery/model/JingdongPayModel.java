/*
 * Payment parameters returned by the server: merchant id, signature data and order id.
 */
package com.netease.lottery.model;

public class JingdongPayModel extends BaseModel {
    //商家号id
    public String merchant;
    //签名信息
    public String signData;
    //订单号
    public String orderId;
}
