/*
 * League list response whose getListData returns data directly, whatever isRefresh is.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiExpLeagueList extends ApiListBase<ExpLeagueInfoModel> {
    public List<ExpLeagueInfoModel> data;

    @Override
    public List<ExpLeagueInfoModel> getListData(boolean isRefresh) {
        return data;
    }
}
