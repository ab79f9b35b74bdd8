package com.netease.lottery.event;

// 刷新我的pay站
public class PayServiceEvent {
}
