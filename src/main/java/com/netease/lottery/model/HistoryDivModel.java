package com.netease.lottery.model;

/**
 * 大神历史分割线
 */
public class HistoryDivModel extends BaseListModel {
}
