/*
 * Match info response that passes its CompetitionMatchModel list directly to the list base,
 * ignoring isRefresh.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiMatchInfoList extends ApiListBase<CompetitionMatchModel> {
    public List<CompetitionMatchModel> data;

    @Override
    public List<CompetitionMatchModel> getListData(boolean isRefresh) {
        return data;
    }
}
