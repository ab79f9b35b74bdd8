/*
 * Plan list response that copies its SelectProjectModel list into a new List<BaseModel>, because
 * generic list types do not convert to each other.
 */
package com.netease.lottery.model;

import java.util.ArrayList;
import java.util.List;

public class ApiAnyNineProjectList extends ApiListBase<BaseModel> {
    public List<SelectProjectModel> data;

    @Override
    public List<BaseModel> getListData(boolean isRefresh) {
        List<BaseModel> list = new ArrayList<>();
        // data must be non-null here, since addAll throws on a null list.
        list.addAll(data);
        return list;
    }
}
