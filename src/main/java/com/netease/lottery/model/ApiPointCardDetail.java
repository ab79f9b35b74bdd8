/*
 * Response whose data payload is a PointCardDetailModel.
 */
package com.netease.lottery.model;

/**
 * Description: 积分卡流水
 */
public class ApiPointCardDetail extends ApiBase {
    public PointCardDetailModel data;
}
