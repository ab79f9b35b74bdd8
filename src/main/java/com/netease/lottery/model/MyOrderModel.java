package com.netease.lottery.model;

public class MyOrderModel extends SelectProjectModel {
    public int orderStatus;//订单支付状态，后台根据是否有米粒提钱红单等
    //订单状态 1未支付、2支付成功、3支付失败、4已取消、5待购买、6已购买
    public int firstOrderRefund;//是否订单没中可退
    public String orderUnit;//元/月等
    public String threadLinkUrl;//购买后的方案详情跳转
    public String orderId;
    public String orderTime;//下单时间
    /**
     * A float amount, while RecordModel keeps orderPrice as a String.
     */
    public float orderPrice;//订单金额
}
