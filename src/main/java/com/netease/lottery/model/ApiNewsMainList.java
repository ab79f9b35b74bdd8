/*
 * News list response that passes its items through BaseListModel.addRefreshId before returning
 * them.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiNewsMainList extends ApiListBase<NewsMainModel> {

    public List<NewsMainModel> data;

    @Override
    public List<NewsMainModel> getListData(boolean isRefresh) {
        if (data != null) {
            // The list given to addRefreshId is the same list returned; null data returns null.
            BaseListModel.addRefreshId(data);
            return data;
        }
        return null;
    }
}
