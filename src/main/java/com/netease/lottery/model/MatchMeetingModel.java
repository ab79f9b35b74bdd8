package com.netease.lottery.model;

/**
 * 相关历史交锋&双方近期战况
 */
public class MatchMeetingModel extends BaseModel {
    public int matchCode;//比赛code
    public String leagueMatchName;//联赛名称
    /**
     * Double rather than double, so a match without a handicap can hold null.
     */
    public Double handicap;//【亚盘】主队让球,溢价盘上让“-”
    public String matchTime;//比赛时间
    public long guestId;//客队id
    public long homeId;//主队id
    public String guestName;//客队名称
    public int guestScore;//客队分数
    public String halfScore;//半场比分
    public String homeName;//主队名称
    public int homeScore;//主队分数
    /**
     * Integer, so it is null when no status is sent. Check before unboxing.
     */
    public Integer status;//比赛状态int:未开赛，进行中\已结束
}
