/*
 * Holds an expert's hit-rate texts for one league, given by id and name.
 */
package com.netease.lottery.model;

/**
 * 赛事对应的专家
 */
public class ExpLeagueInfoModel extends BaseModel {

    public String bestMatchesHitRate;

    public String totalHitRateDesc;

    public long leagueMatchId;

    public String leagueMatchName;
}
