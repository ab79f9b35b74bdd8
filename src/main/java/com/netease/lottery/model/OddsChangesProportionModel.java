/*
 * One proportion option for the odds-change filter, with id, title and a double value; toString
 * prints all three.
 */
package com.netease.lottery.model;

/**
 * 赔率变化推送：赔率率赔率模型
 */
public class OddsChangesProportionModel extends BaseModel {
    public long pid;
    public String title;
    public double value;

    @Override
    public String toString() {
        return "OddsChangesProportionModel{" +
                "pid=" + pid +
                ", title='" + title + '\'' +
                ", value=" + value +
                '}';
    }
}
