package com.netease.lottery.event;

// 点卡激活事件
public class ActivatePointCardEvent {
}
