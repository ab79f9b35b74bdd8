/*
 * One plan's hit statistics; unlike the header, return multiple and money are doubles here.
 */
package com.netease.lottery.model;

public class SfcHitDetailStatisticsModel extends BaseListModel {
    public long threadId;
    public int lotteryCategoryId;
    public String title;
    public String lotteryCategoryName;
    public double returnMultiply;
    public double returnMoney;
    public String bAllRate;
}
