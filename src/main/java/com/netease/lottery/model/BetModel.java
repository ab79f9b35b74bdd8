/*
 * Describes one bet play, grouping its options in itemVoList and the odds from other companies in
 * extraOddsList.
 */
package com.netease.lottery.model;

import java.util.List;

public class BetModel extends BaseModel {

    public String concede;

    public String extraOddsDesc;

    public List<ExtraOddsListModel> extraOddsList;

    /** 是否命中
     * 1、命中
     * 2、未命中
     * 3、无数据
     */
    public Integer isTarget;

    public List<BetItemModel> itemVoList;

    public String playCode;

    public Long playId;

    public String playName;
}
