/*
 * Response whose data payload is an FbCompetitionModel.
 */
package com.netease.lottery.model;

/**
 * 竞彩赛事基础信息
 */

public class ApiFootballCompetitionInfo extends ApiBase {
    public FbCompetitionModel data;
}
