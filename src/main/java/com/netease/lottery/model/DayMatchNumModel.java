/*
 * Pairs a day label with a number.
 */
package com.netease.lottery.model;

public class DayMatchNumModel extends BaseModel {
    public String day;
    public int num;
}
