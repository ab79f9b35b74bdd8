package com.netease.lottery.event;

// 试用卡激活事件
public class TryCardEvent {
}
