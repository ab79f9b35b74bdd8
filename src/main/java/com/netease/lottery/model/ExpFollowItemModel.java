/*
 * Row for a followed expert that adds a thread description, the plans on sale, and expand and
 * delete flags starting at false to ExpAllItemModel.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * item Item
 */

public class ExpFollowItemModel extends ExpAllItemModel {

    public String threadDescribe;
    public List<ExpPlanModel> inSalePlan;

    //是否展开
    public boolean isExpand = false;

    //是否删除
    public boolean isDelete = false;

    public ExpFollowItemModel() {
    }


    /**
     * Delegates to ExpAllItemModel, so the id is still userId as text.
     */
    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public String toString() {
        // Prints the parent's printed fields plus threadDescribe, but not inSalePlan, isExpand or
        // isDelete.
        return "ExpFollowItemModel{" +
                "avatar='" + avatar + '\'' +
                ", threadDescribe='" + threadDescribe + '\'' +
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
