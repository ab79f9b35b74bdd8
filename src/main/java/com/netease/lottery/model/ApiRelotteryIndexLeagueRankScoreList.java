/*
 * Rank score response whose RelotteryIndexLeagueRankScoreModel list is returned unchanged by
 * getListData for either isRefresh value.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiRelotteryIndexLeagueRankScoreList extends ApiListBase<RelotteryIndexLeagueRankScoreModel> {
    public List<RelotteryIndexLeagueRankScoreModel> data;

    @Override
    public List<RelotteryIndexLeagueRankScoreModel> getListData(boolean isRefresh) {
        return data;
    }
}
