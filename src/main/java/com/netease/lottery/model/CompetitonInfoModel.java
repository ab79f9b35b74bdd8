/*
 * Holds a match count, a list of matches, and a lower and an upper odds bound.
 */
package com.netease.lottery.model;

import java.util.List;

public class CompetitonInfoModel extends BaseModel {
    public float lowerOdds;
    public int matchCount;
    public List<CompetitionMatchModel> matchList;
    public float upperOdds;
}
