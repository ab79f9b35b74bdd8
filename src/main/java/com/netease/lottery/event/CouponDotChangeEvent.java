package com.netease.lottery.event;

// 优惠券小红点
public class CouponDotChangeEvent {
}
