/*
 * One row of the league ranking on the index page: rank, integer score, team name, icon string and
 * team id, with toString printing all five fields for logs.
 */
package com.netease.lottery.model;

/**
 * 我要竞猜-指数，联赛排名item模型
 */
public class RelotteryIndexLeagueRankScoreModel extends BaseModel {
    public int rank;//排名
    public int score;
    public String team;
    public String teamIcon;
    public long teamId;

    @Override
    public String toString() {
        return "RelotteryIndexLeagueRankScoreModel{" +
                "rank=" + rank +
                ", score=" + score +
                ", team='" + team + '\'' +
                ", teamIcon='" + teamIcon + '\'' +
                ", teamId=" + teamId +
                '}';
    }
}
