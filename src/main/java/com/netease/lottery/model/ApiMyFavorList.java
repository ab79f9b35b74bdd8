/*
 * Favorites response that copies its MyFavorModel items into a new BaseListModel list.
 */
package com.netease.lottery.model;

import java.util.ArrayList;
import java.util.List;

public class ApiMyFavorList extends ApiListBase<BaseListModel> {
    public List<MyFavorModel> data;

    @Override
    public List<BaseListModel> getListData(boolean isRefresh) {
        // Null data gives null rather than an empty list.
        if (data == null) {
            return null;
        }
        return new ArrayList<>(data);
    }
}
