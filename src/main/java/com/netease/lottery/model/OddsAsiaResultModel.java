/*
 * Handicap result for display; since -100 also is negative, test it before reading a negative
 * status as home winning.
 */
package com.netease.lottery.model;

public class OddsAsiaResultModel extends BaseModel {
    public String drawsConcede;//赛果显示的让球
    public int resultStatus;//-1: 主队赢盘， 1:客队赢盘， 0:走盘， -100:无效，

    @Override
    public String toString() {
        return "OddsAsiaResultModel{" +
                "drawsConcede='" + drawsConcede + '\'' +
                ", resultStatus=" + resultStatus +
                '}';
    }
}
