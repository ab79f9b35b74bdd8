/*
 * Names one league an expert is good at, by id and name; toString prints both.
 */
package com.netease.lottery.model;

/**
 * 文件描述：我擅长的赛事
 */

public class ExpGoodAtMatchModel extends BaseModel {

    public long leagueMatchId;
    public String leagueMatchName;

    @Override
    public String toString() {
        return "ExpGoodAtMatchModel{" +
                "leagueMatchId=" + leagueMatchId +
                ", leagueMatchName='" + leagueMatchName + '\'' +
                '}';
    }
}
