/*
 * List item with one month's average odds and its month tag; toString prints both for logs.
 */
package com.netease.lottery.model;

/**
 * 月均赔率
 */
public class MonthAveOddsModel extends BaseListModel {
    public float averOdds;
    public String monthTag;//月份数，3,4月份

    @Override
    public String toString() {
        return "MonthAveOddsModel{" +
                "averOdds=" + averOdds +
                ", monthTag='" + monthTag + '\'' +
                '}';
    }
}
