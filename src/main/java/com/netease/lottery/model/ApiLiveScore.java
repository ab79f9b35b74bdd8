package com.netease.lottery.model;

import java.util.List;

/**
 * Live score response that returns its LiveScoreModel list directly, whatever isRefresh is.
 */
public class ApiLiveScore extends ApiListBase<LiveScoreModel> {

    public List<LiveScoreModel> data;

    @Override
    public List<LiveScoreModel> getListData(boolean isRefresh) {
        return data;
    }
}
