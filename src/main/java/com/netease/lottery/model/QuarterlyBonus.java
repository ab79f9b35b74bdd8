/*
 * One quarterly bonus tile with description, detail, icon and index; toString quotes the three
 * strings and prints index bare.
 */
package com.netease.lottery.model;

//竞彩季度奖金
public class QuarterlyBonus extends BaseModel {
    public String desc;
    public String detail;
    public String icon;
    public int index;

    @Override
    public String toString() {
        return "QuarterlyBonus{" +
                "desc='" + desc + '\'' +
                ", detail='" + detail + '\'' +
                ", icon='" + icon + '\'' +
                ", index=" + index +
                '}';
    }
}
