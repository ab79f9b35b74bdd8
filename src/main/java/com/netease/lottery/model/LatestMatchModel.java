/*
 * One recent match result with team names, scores, time, league and category; matchStatus is a
 * boxed Integer, so check it for null.
 */
package com.netease.lottery.model;

public class LatestMatchModel extends BaseModel {
    public String homeName;
    public String guestName;
    public int homeScore;
    public int guestScore;
    public String matchTime;
    public String leagueName;
    public long matchInfoId;
    public long leagueId;
    public String matchId;
    public int categoryId;
    public String categoryName;
    public Integer matchStatus;
}
