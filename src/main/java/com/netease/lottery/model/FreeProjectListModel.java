/*
 * Groups today's and past free plans, topic matches, and an N-yuan buy block with its plans and
 * tip text.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 为推荐赛事的方案集合
 */

public class FreeProjectListModel extends BaseModel {
    public int freeThreadsCount;//免费的场次
    /**
     * 免费推荐 当天的免费推荐
     */
    public List<FreeProjectModel> freeThreads;

    public List<FreeProjectModel> historyFreeThreads;

    public List<CompetitionMatchModel> topicMatches;
    public NYuanBuyModel nYuanBuy;

    /**
     * Declared inner and not static, so it needs an enclosing FreeProjectListModel instance.
     */
    public class NYuanBuyModel extends BaseModel {
        public List<SelectProjectModel> nYuanBuyThreads;
        public String nYuanBuyTips;
    }

}
