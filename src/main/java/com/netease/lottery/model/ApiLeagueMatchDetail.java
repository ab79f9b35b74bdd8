/*
 * League match page response that flattens its detail into one list: an optional top-info header
 * followed by the threads.
 */
package com.netease.lottery.model;

import java.util.ArrayList;
import java.util.List;

// 赛事的页面
public class ApiLeagueMatchDetail extends ApiListBase<BaseModel> {

    public LeagueMatchDetailModel data;

    @Override
    public List<BaseModel> getListData(boolean isRefresh) {
        List<BaseModel> list = new ArrayList<>();
        // The header is added only on refresh and only when threads exist, so an empty page shows
        // no lone header. data must be non-null.
        if (isRefresh && data.leagueMatchTopInfo != null
                && data.threadList != null && !data.threadList.isEmpty()) {
            list.add(0, data.leagueMatchTopInfo);
        }
        if (data.threadList != null) {
            list.addAll(data.threadList);
        }
        return list;

    }
}
