package com.netease.lottery.event;

// 我的pey首页入口小红点
public class MyPageEntranceTipsEvent {
}
