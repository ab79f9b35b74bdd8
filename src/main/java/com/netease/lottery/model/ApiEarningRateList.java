/*
 * Paged earning-rate response; getListData ignores the page flag, tags the items through
 * BaseListModel.addRefreshId, and returns null when data is absent.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiEarningRateList extends ApiListBase<EarningRateModel> {
    public List<EarningRateModel> data;

    @Override
    public List<EarningRateModel> getListData(boolean isFirstPage) {
        if (data != null) {
            BaseListModel.addRefreshId(data);
            return data;
        }
        return null;
    }
}
