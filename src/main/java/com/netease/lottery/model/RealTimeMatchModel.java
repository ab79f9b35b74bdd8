/*
 * Live match page payload: RealTimeModel rows, top info and a match count.
 */
package com.netease.lottery.model;

import java.util.List;

public class RealTimeMatchModel extends BaseModel {
    public List<RealTimeModel> matchList;
    public RealTimeMatchTopInfo topInfo;
    public int matchCount;
}
