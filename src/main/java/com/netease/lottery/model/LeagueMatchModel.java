/*
 * A league entry for schedule filtering, with its ids, name, match count and a selection flag.
 */
package com.netease.lottery.model;

/**
 * 赛程赛事
 */
public class LeagueMatchModel extends BaseModel {
    public long leagueId;
    public long leagueMatchCode;
    public String leagueName;
    public int matchNum;
    public boolean isSelect;
    public long leagueCode;

    /**
     * Sets four fields only; matchNum and leagueCode keep their default of 0.
     */
    public LeagueMatchModel(long leagueId, long leagueMatchCode, String leagueName, boolean isSelect) {
        this.leagueId = leagueId;
        this.leagueMatchCode = leagueMatchCode;
        this.leagueName = leagueName;
        this.isSelect = isSelect;
    }

    public LeagueMatchModel() {
    }
}
