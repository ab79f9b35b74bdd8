/*
 * Divider row for the index list; type starts as DIVIDERS, and setType does not change it.
 */
package com.netease.lottery.model;

/**
 * 我要竞猜-指数，联赛排名分割item
 */
public class RelotteryIndexDividersModel extends BaseModel implements IRelotteryIndex {

    public String type = "DIVIDERS";

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setType(String type) {
    }
}
