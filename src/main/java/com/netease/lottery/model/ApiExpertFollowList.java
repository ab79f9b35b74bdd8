/*
 * Followed-expert response that copies its ExpFollowItemModel entries into a new ExpAllItemModel
 * list, so the result fits the list base's type.
 */
package com.netease.lottery.model;

import java.util.ArrayList;
import java.util.List;

public class ApiExpertFollowList extends ApiListBase<ExpAllItemModel> {
    public List<ExpFollowItemModel> data;

    @Override
    public List<ExpAllItemModel> getListData(boolean isRefresh) {
        List<ExpAllItemModel> list = new ArrayList<>();
        // data must be non-null, since addAll throws on a null list.
        list.addAll(data);
        return list;
    }
}
