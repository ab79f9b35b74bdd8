/*
 * One points-record line: symbol, time, title, unit and price as strings, with user, plan and
 * point-card ids.
 */
package com.netease.lottery.model;

public class RecordModel extends BaseModel {
    public String symbol;
    public String orderTime;
    public String title;
    public String orderUnit;
    public String orderPrice;
    public long userId;
    public long threadId;
    public long userPointCardId;
}
