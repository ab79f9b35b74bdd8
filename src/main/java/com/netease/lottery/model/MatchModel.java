package com.netease.lottery.model;

import androidx.annotation.Nullable;

import java.util.List;

public class MatchModel extends BaseListModel {
    public int lotteryCategoryId;
    public long matchInfoId;

    public int seqNum;//场次
    public int purchased;//0:未购买，1:已购买
    public String matchTime;//开赛时间yyyy-MM-dd HH:mm
    public long homeId;//主队id
    public long guestId;//客队id
    /**
     * An int, so a missing status becomes 0, which is none of -1, 1 or 2.
     */
    public int matchStatus;//比赛状态 枚举：-1未开赛，1进行中 2 已完场
    public String halfScore;//半场比分
    public int homeScore;//主队得分
    public int guestScore;//客队得分
    public int focusCount;//关注人数
    public List<BetModel> playVoList;//玩法投注选项

    public int categoryId;
    public String categoryName;
    public TeamModel homeTeam;//主队图标
    public TeamModel guestTeam;//客队图标
    public String jcNum;//竞彩场次，024,025
    public long leagueId;//联赛id
    public String leagueName;
    public int eType;//1精彩2热门
    public String betOver;//官方投注截止时间
    public String matchTimeAc;//开赛时间(时分)

    public Long expertId = null;//关注大咖时需要
    public String expertName = null;//关注大咖时需要
    public Long expertWonderfulLeagueId = null;
    /**
     * A Boolean wrapper that starts false but can still be set to null. Compare with
     * Boolean.TRUE.equals.
     */
    public Boolean follow = false;//是否是关注联赛赛事里面的

    public MatchAnalyDataModel matchAnalyData;//该比赛的数据
    public MatchTips matchTips;//球探tips
    public List<BetModel> extraRecommendPlays;//用于右划，右划左划数据

    public int plock;//专业版锁
    public int showPriceType;//红单价格
    public int accountType;//新增字段-专业版老用户 对应专家方案详情-专业版老用户：区分普通用户和老用户
    public int isOptionalNine;//新增字段-是否是传统14场9
    public boolean isfree;

    @Override
    @Nullable
    public String getId() {
        return String.valueOf(matchInfoId);
    }

    public static class MatchTips {
        public int tipType;
        public String tips;
    }
}
