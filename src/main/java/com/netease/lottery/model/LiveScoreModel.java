/*
 * Live score update for one match: both scores, keyed by match id and lottery category.
 */
package com.netease.lottery.model;

public class LiveScoreModel extends BaseModel {
    public long matchInfoId;
    public int homeScore;
    public int guestScore;
    public int lotteryCategoryId;
}
