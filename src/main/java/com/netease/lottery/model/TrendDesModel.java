/*
 * Pairs a numeric trend code with a name and description.
 */
package com.netease.lottery.model;

public class TrendDesModel extends BaseModel {
    public int trend;
    public String name;
    public String desc;
}
