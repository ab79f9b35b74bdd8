/*
 * Bound point cards with a lottery-entrance flag; getListData returns pointCardList for either
 * page flag, and toString prints the list.
 */
package com.netease.lottery.model;

import java.util.List;

public class PointCardListModel extends BaseModel {
    public List<CardInfo> pointCardList;//超级红单已绑定列表
    public int showLotteryEntrance; //是否显示抽签入口(0不显示，1显示)

    public List<CardInfo> getListData(boolean isNextPage) {
        return pointCardList;
    }

    @Override
    public String toString() {
        return "ApiPointCardList{" +
                "data=" + pointCardList +
                '}';
    }
}
