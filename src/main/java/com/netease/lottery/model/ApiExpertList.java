/*
 * Expert list response that returns its ExpAllItemModel list unchanged, whatever isRefresh is.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiExpertList extends ApiListBase<ExpAllItemModel> {
    public List<ExpAllItemModel> data;

    @Override
    public List<ExpAllItemModel> getListData(boolean isRefresh) {
        return data;
    }
}
