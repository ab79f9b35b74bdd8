/*
 * Builds one home list row from a HomePagerModel by copying its counters, service list, red-point
 * time and AI-expert entry, so the service section can be shown as a row of its own. The nested
 * AiIndexModel holds an expert id and three long time values.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 首页item服务
 */
public class HomePagerServiceModel extends BaseListModel {
    public int winningColoursCount;//中奖大彩人数
    public int aboutThreadNum;//关于大神动态个数，V店红点
    public Long vShopRedPointTime;
    public int followNewThreadCount;//我关注的大神更新了新方案
    public int freeThreadCount;//免费专家方案数量
    public AiIndexModel aiIndex;//6AI专家
    public List<ServiceModel> serviceList;//可购服务，包括大彩、精准内容、VIP

    public HomePagerServiceModel(HomePagerModel model) {
        // A null source leaves every field at its default: zero counts, a null list, a null
        // timestamp and a null aiIndex.
        if (model == null) {
            return;
        }
        winningColoursCount = model.winningColoursCount;
        followNewThreadCount = model.followNewThreadCount;
        freeThreadCount = model.freeThreadCount;
        // Plain reference assignment, so this row and the source model share the same list object.
        serviceList = model.serviceList;
        aboutThreadNum = model.aboutThreadNum;
        vShopRedPointTime = model.vShopRedPointTime;
        aiIndex = model.aiIndex;
    }

    @Override
    public String getId() {
        return null;
    }

    //AI专家
    public static class AiIndexModel extends BaseListModel {
        public int aiExpertId;//对应的专家id
        public long aiMarkEnd;//推荐中du上红点
        public long aiMarkStart;//日常大字报
        public long aiLastTime;//日常推荐左上角
    }
}
