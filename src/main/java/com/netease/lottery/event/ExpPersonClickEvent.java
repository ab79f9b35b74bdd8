package com.netease.lottery.event;

// 达人中心我的点击处理
public class ExpPersonClickEvent {
}
