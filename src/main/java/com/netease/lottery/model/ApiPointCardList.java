/*
 * Response whose data payload is a PointCardListModel.
 */
package com.netease.lottery.model;

/**
 * Description: 积分卡兑换列表
 */
public class ApiPointCardList extends ApiBase {
    public PointCardListModel data;
}
