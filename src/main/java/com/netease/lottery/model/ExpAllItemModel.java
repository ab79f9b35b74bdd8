/*
 * List row for one expert, with stats, follow and push flags, and league and tactic lists. Its id
 * is userId, so two rows are equal when refreshId and userId match.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 文件描述： item Item
 */
public class ExpAllItemModel extends BaseListModel {

    public String avatar;

    public float avgOdds;
    public String bAllRate;
    public boolean hasFollowed;
    public float hitRate;
    public List<ExpGoodAtMatchModel> leagueMatchStats;
    public int maxWin;
    public String nickname;
    public String slogan;
    public List<TacticStatModel> tacticStatList;
    public long userId;
    public int trend;
    public int eType;
    public int eStatus;
    public int packService;
    public boolean openPush;

    /**
     * 1：普通用户 2：专家
     */
    public int accountType;

    /**
     * Turns userId into text, so 42 gives "42"; ExpFollowItemModel and ExpItemInfoModel keep this
     * id.
     */
    @Override
    public String getId() {
        return userId + "";
    }

    @Override
    public String toString() {
        // Prints the first eleven declared fields; trend, eType, eStatus, packService, openPush
        // and accountType are left out.
        return "ExpAllItemModel{" +
                "avatar='" + avatar + '\'' +
                ", avgOdds=" + avgOdds +
                ", bAllRate='" + bAllRate + '\'' +
                ", hasFollowed=" + hasFollowed +
                ", hitRate=" + hitRate +
                ", leagueMatchStats=" + leagueMatchStats +
                ", maxWin=" + maxWin +
                ", nickname='" + nickname + '\'' +
                ", slogan='" + slogan + '\'' +
                ", tacticStatList=" + tacticStatList +
                ", userId=" + userId +
                '}';
    }
}
