package com.netease.lottery.model;

import java.util.List;

/**
 * One match row. The boxed Integer and Long fields may be null, while seqNum and purchased default
 * to 0.
 */
public class AnynineSFCMatchModel extends BaseModel {
    public Integer categoryId; // 1计算过关，2让球，3大小球
    public String betOver; // 猜投注
    public String jcNum; // 竞彩编号，仅足球有，篮球没有，比如 周二005
    public Integer focusCount;
    public Long leagueId;
    public String leagueName;
    public String matchTime; // 带换行比如12-14\n12:02:32，篮球是12-14\n03:30:42
    public Long guestId;
    public TeamModel guestTeam;
    public Long homeId;
    public TeamModel homeTeam;
    public Long matchInfoId;
    public Integer isOptionalNine;//是否任九场对阵标记 1:是
    public Integer homeScore;
    public Integer guestScore;
    public Integer matchStatus; // -2 完成； -1 编辑中；0 未开始；1 警报；2 赛中：3 半场； 5完场:6 延期 8 待定，为null时可不展示比分
    public List<BetModel> playVoList;
    public int seqNum;//序号，只在SFC赛果通知时有

    // Is the match purchased
    public int purchased;
}
