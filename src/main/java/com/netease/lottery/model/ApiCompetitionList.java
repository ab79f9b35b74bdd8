/*
 * Wraps a list of competitions; getListData returns the same data field whatever the refresh flag.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiCompetitionList extends ApiListBase<CompetitionModel> {
    public List<CompetitionModel> data;

    @Override
    public List<CompetitionModel> getListData(boolean isRefresh) {
        return data;
    }
}
