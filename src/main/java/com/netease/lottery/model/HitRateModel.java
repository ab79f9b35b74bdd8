/*
 * Pairs a hit rate with a round value; the constructor takes hitRate first, then round.
 */
package com.netease.lottery.model;

/**
 * 命中率
 */
public class HitRateModel extends BaseModel {
    //匹配item ProgressBar
    public int round;
    public int hitRate;

    public HitRateModel(int hitRate, int round) {
        this.hitRate = hitRate;
        this.round = round;
    }
}
