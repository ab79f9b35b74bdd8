/*
 * Original and current odds for one item as floats, with an integer change indicator.
 */
package com.netease.lottery.model;

public class ItemOddsListModel extends BaseModel {
    //历史赔率
    public float originOdds;
    //现在赔率
    public float currentOdds;
    public int currentOddsChange;
}
