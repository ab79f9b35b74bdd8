/*
 * Top-level home page payload: counters and buyable services, banners and ads, curated plans,
 * recommended experts, matches and articles, plus ads for several sections. HomePagerServiceModel
 * copies the counter and service fields into one list row, and the rest feed other sections.
 */
package com.netease.lottery.model;

import java.util.List;

public class HomePagerModel extends BaseListModel {
    public int winningColoursCount;//中奖大彩人数
    public int aboutThreadNum;//关于大神动态个数
    public Long vShopRedPointTime;//关于V店Tab
    public int followNewThreadCount;//4我关注的大神新方案数
    public int freeThreadCount;//5免费专家方案
    public HomePagerServiceModel.AiIndexModel aiIndex;//6AI专家
    public List<ServiceModel> serviceList;//可购服务

    public List<HeadPictureModel> headList;//banner列表
    public AdvertisingModel advertising;//顶部广告
    public AdvertisingModel waistAdvertising;//腰部广告
    public List<AdvertisingModel> waistServiceTipsList;//腰部tips列表
    public List<SelectProjectModel> selectExpertPlanList;//精选方案

    public Integer followExpertStatus;//是否关注专家，没有专家时返回null
    public GuaranteeVo guaranteeVo;//担保相关
    public List<RecommendExpertTabModel> recommendExpertList;//推荐专家
    public List<AppMatchInfoModel> recommendIndexList;//精彩比赛
    public List<ArticleFilterVo> articleFilterVoList;//专家头条

    public BeAboutThreadAdvertising beAboutThreadAdvertising;//大神动态顶部广告
    public LiveRoomThreadAdvertising liveRoomThreadAdvertising;//专家直播顶部广告
    public ThreadAdvertisingVo freeThreadAdvertising;//免费专家方案底部广告
    public AiThreadAdvertising aiThreadAdvertising;//AI专家方案底部广告

    public String pointCardEntranceBanner;//超级红单banner

    /**
     * Returns null, so this payload has no item identity when a list keys entries by id.
     */
    @Override
    public String getId() {
        return null;
    }
}
