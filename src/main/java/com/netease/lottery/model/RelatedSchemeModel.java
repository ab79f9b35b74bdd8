/*
 * Plain data holder for one related scheme: thread, expert, price, refund, category, winning
 * colours, earliest match and review status.
 */
package com.netease.lottery.model;

/**
 * 关联方案
 */
public class RelatedSchemeModel extends BaseModel {
    public long threadId;
    public String threadTitle;
    public ExpDetailModel expert;
    public int showType;
    public String publishTime;
    public int price;
    public int refund;
    public WinningColoursModel winningColours;
    public int lotteryCategoryId;
    public String lotteryCategoryName;
    public LatestMatchModel earliestMatch;
    public int reviewStatus;
}
