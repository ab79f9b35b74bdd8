/*
 * Activity list response that passes its data list straight to the list base and ignores
 * isRefresh.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiActivityList extends ApiListBase<ActivityModel> {
    public List<ActivityModel> data;

    @Override
    public List<ActivityModel> getListData(boolean isRefresh) {
        return data;
    }
}
