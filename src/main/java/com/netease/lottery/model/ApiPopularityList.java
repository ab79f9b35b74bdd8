/*
 * Popularity list response that runs BaseListModel.addRefreshId over its items before returning
 * them.
 */
package com.netease.lottery.model;

import java.util.List;

//人气选号,人气方案共用
public class ApiPopularityList extends ApiListBase<PopularityModel> {
    public List<PopularityModel> data;

    @Override
    public List<PopularityModel> getListData(boolean isRefresh) {
        if (data != null) {
            // Follows the same flow as the news list: null data gives null, otherwise the list
            // after addRefreshId.
            BaseListModel.addRefreshId(data);
            return data;
        }
        return null;
    }
}
