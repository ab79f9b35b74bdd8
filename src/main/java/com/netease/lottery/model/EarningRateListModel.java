/*
 * Pairs an earning rate with a match count.
 */
package com.netease.lottery.model;

import java.math.BigDecimal;

public class EarningRateListModel extends BaseModel {
    public float earningRate;
    public int matches;

    /**
     * Scales by 100 through the float's decimal text and truncates, so 0.125 gives 12.
     */
    public int getEarningRate() {
        return new BigDecimal(Float.toString(earningRate)).multiply(new BigDecimal("100")).intValue();
    }
}
