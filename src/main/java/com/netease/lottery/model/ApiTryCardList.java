/*
 * Response that returns its TryCardModel list directly, whatever isRefresh is.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 小栗看看
 */

public class ApiTryCardList extends ApiListBase<TryCardModel> {
    public List<TryCardModel> data;

    @Override
    public List<TryCardModel> getListData(boolean isRefresh) {
        return data;
    }
}
