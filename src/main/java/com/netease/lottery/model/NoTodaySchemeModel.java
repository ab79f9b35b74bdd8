package com.netease.lottery.model;

/**
 * 专家详情，关注Item，今日暂无方案
 */
public class NoTodaySchemeModel extends BaseListModel {

}
