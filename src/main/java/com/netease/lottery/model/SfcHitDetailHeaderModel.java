/*
 * Header totals of an expert's hit record: winning ticket and nine-match counts, return multiple,
 * total prize money and a recent-year rate as text.
 */
package com.netease.lottery.model;

public class SfcHitDetailHeaderModel extends BaseListModel {

    /**
     * 中出奖票
     */
    public int winningColoursNum;
    /**
     * 中九场
     */
    public int optionalNineNum;
    /**
     * 回报倍数
     */
    public int returnMultiply;
    /**
     * 汇总注出奖
     */
    public long returnMoney;
    /**
     * 近一年
     */
    public String bAllRate;
}
