/*
 * Response whose data payload is a PointsRecordModel.
 */
package com.netease.lottery.model;

/**
 * Description: 积分流水
 */
public class ApiPointsRecord extends ApiBase {
    public PointsRecordModel data;
}
