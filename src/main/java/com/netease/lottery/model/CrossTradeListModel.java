package com.netease.lottery.model;

import java.util.List;

/**
 * One company row of the old cross-trade list (written from CrossTradeViewHolder): the company and its matches.
 */
public class CrossTradeListModel extends BaseModel {
    public String company;
    public List<MatchListModel> matchList;
}
