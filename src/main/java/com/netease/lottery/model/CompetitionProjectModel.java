/*
 * Plain data holder for one competition scheme: thread, expert, price, publish time, purchase,
 * refund, category and review fields, with plock and isWin using the codes noted beside them.
 */
package com.netease.lottery.model;

public class CompetitionProjectModel extends BaseModel {

    public long threadId;
    public String threadTitle;
    public int plock; // 2：比赛进行中的比赛方案 3：比赛结束的方案
    public int isWin; // 1：红单 0：黑单
    public ExpDetailModel expert; // 专家信息
    public String hitRateValue;
    public int price;
    public String publishTime;  // 发布时间
    public String planList;     // 方案内容
    public int purchased;       // 是否已购买
    public int showType;
    public int refund;
    public int businessTypeId;
    public int lotteryCategoryId;
    public int reviewStatus;
    public String xStringOne;
}
