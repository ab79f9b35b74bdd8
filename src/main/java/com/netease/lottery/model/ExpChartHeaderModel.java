/*
 * Header row for the expert list, carrying earning-rate, monthly average odds and tactic stats
 * plus showTableStatus; it is compared by refreshId alone.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 文件描述：专家列表 包含一月份净赚单数和平均赔率的 头部
 */
public class ExpChartHeaderModel extends BaseListModel {

    /**
     * 显示列表状态
     * 0 老用户
     * 1 新用户
     */
    public int showTableStatus;
    public List<EarningRateListModel> earningRateList;
    public List<MonthAveOddsModel> monthAveOddsList;
    public List<TacticStatModel> tacticStatList;
}
