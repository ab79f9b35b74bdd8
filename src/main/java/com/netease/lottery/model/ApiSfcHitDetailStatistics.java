/*
 * Statistics response that returns its SfcHitDetailStatisticsModel list unchanged, null included,
 * whatever isRefresh is.
 */
package com.netease.lottery.model;

import java.util.List;

public class ApiSfcHitDetailStatistics extends ApiListBase<SfcHitDetailStatisticsModel> {
    public List<SfcHitDetailStatisticsModel> data;

    @Override
    public List<SfcHitDetailStatisticsModel> getListData(boolean isRefresh) {
        return data;
    }
}
