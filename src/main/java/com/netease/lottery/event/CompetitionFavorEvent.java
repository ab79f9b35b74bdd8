package com.netease.lottery.event;

// 赛事收藏事件
public class CompetitionFavorEvent {
}
