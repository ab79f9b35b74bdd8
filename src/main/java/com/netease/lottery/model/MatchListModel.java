package com.netease.lottery.model;

/**
 * One match of a company row in the old cross-trade list (written from CrossTradeViewHolder).
 */
public class MatchListModel extends BaseModel {
    public Long matchInfoId;
    public String matchDate;
    public String matchTime;
    public int matchStatus;
    public String leagueName;
    public String home;
    public String homeIcon;
    public int homeScore;
    public String guest;
    public String guestIcon;
    public int guestScore;
    public OddsModel instantOdds;
    public OddsModel originalOdds;
    public OddsAsiaResultModel oddsAsiaResult;
    public int threadCount;
}
