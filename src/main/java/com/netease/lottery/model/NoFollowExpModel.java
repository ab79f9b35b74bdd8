package com.netease.lottery.model;

/**
 * 没关注时，关注列表占位数据
 */
public class NoFollowExpModel extends BaseListModel {
}
