/*
 * Carries the odds-change alert settings: the on/off switches, the chosen company and proportion
 * ids, the subscription status and end date, and the lists of companies and proportions to choose
 * from.
 */
package com.netease.lottery.model;

import java.util.List;

public class GetOddsChanges extends BaseModel {


    /**
     * 盘口值
     */
    public String handicapValue;
    /**
     * 比赛关注总开关
     */
    public int watchMatchSwitch;
    /**
     * 赔率/盘口变化总开关
     */
    public int mainSwitch;
    /**
     * 赔率公司id
     */
    public long companyId;

    /**
     * 让球盘口变化开关，0--关，1--开
     */
    public int handicapChangesSwitch;
    /**
     * 赔率变化开关，0--关，1--开
     */
    public int oddsChangesSwitch;
    /**
     * 赔率百分比
     */
    public long proportionId;
    public long trialProductId;
    /**
     *  服务截止时间
     */
    public String endOfServiceDate;
    /**
     * 试用状态   -1--未订阅,0--订阅中,1--试用中
     */
    public int serviceStatus;

    /**
     * 是否显示升级提醒
     */
    public int showReminding;

    /**
     * Options that belong with companyId, one entry per odds company.
     */
    public List<OddsChangesCompanyModel> oddsChangesCompanyList;

    /**
     * Options that belong with proportionId.
     */
    public List<OddsChangesProportionModel> oddsChangesProportionList;
    @Override
    public String toString() {
        // Prints every field; the two lists print through List.toString, which calls the toString
        // of each element, and a null list prints as "null".
        return "GetOddsChanges{" +
                "handicapValue='" + handicapValue + '\'' +
                ", watchMatchSwitch=" + watchMatchSwitch +
                ", mainSwitch=" + mainSwitch +
                ", companyId=" + companyId +
                ", handicapChangesSwitch=" + handicapChangesSwitch +
                ", oddsChangesSwitch=" + oddsChangesSwitch +
                ", proportionId=" + proportionId +
                ", trialProductId=" + trialProductId +
                ", endOfServiceDate='" + endOfServiceDate + '\'' +
                ", serviceStatus=" + serviceStatus +
                ", showReminding=" + showReminding +
                ", oddsChangesCompanyList=" + oddsChangesCompanyList +
                ", oddsChangesProportionList=" + oddsChangesProportionList +
                '}';
    }
}
