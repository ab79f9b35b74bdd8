package com.netease.lottery.model;

public class RealTimeModel extends CompetitionMatchModel {

    public long time;
    /**
     * Switches are ints, not booleans, so compare them with 1.
     */
    public int hasLive;//开关（赛事关联直播）: 0 无，1 有;
    public int hasFilterOdds;//开关（赛事赔率筛选）: 0 无，1 有;
    public int favPushStatus;//0-无 1-已开启
    public FilterOddsVo filterOddsVo;//赔率筛选服务到期数据
}
