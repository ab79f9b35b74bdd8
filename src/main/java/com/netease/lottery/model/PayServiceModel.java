/*
 * Order state for the odds-change service: product ids and name, description, expiry and order
 * status; toString prints every field declared here.
 */
package com.netease.lottery.model;

/**
 * 支付相关
 */
public class PayServiceModel extends BaseModel {
    //赔率变化特有
    public String description;//赔率变化特有，描述：不定长度<=32
    /**
     * Guard against both null and an empty string before parsing this date.
     */
    public String expiration;//赔率变化特有，到期时间：yyyy-MM-dd，可能为空字符串
    public int orderStatus;//赔率变化特有，订单状态：-1无订单，1未生效，2已生效，3已过期，4已激活
    public int productId;//赔率变化特有，购买产品ID
    public String productName;//赔率变化特有，产品名称
    public long trialProductId;//赔率变化特有，试用产品ID

    @Override
    public String toString() {
        return "PayServiceModel{" +
                "description='" + description + '\'' +
                ", expiration='" + expiration + '\'' +
                ", orderStatus=" + orderStatus +
                ", productId=" + productId +
                ", productName='" + productName + '\'' +
                ", trialProductId=" + trialProductId +
                '}';
    }
}
