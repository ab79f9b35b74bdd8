/*
 * League header that reuses the ExpPlanModel fields and adds league name and id, counts and
 * hit-rate text, several of which arrive under differently named server fields.
 */
package com.netease.lottery.model;

public class LeagueMatchHeadModel extends ExpPlanModel {
    public String leagueMatchName;//对应接口是threadTitle
    public long leagueMatchId;//对应接口是leagueRecommendThreadId
    public String nickname;
    public String totalLeagueMatch;//对应接口是totalRecommendThread
    public String totalHitRateDesc;

    public String bestMatchesHitRate;  //接口数据共通

    public String bestMatchesHitRateDesc;

    /**
     * Prints each field declared here, with the long leagueMatchId inside quotes; inherited
     * ExpPlanModel fields are left out.
     */
    @Override
    public String toString() {
        return "LeagueMatchHeadModel{" +
                "bestMatchesHitRate='" + bestMatchesHitRate + '\'' +
                ", bestMatchesHitRateDesc='" + bestMatchesHitRateDesc + '\'' +
                ", leagueMatchId='" + leagueMatchId + '\'' +
                ", leagueMatchName='" + leagueMatchName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", totalHitRateDesc='" + totalHitRateDesc + '\'' +
                ", totalLeagueMatch='" + totalLeagueMatch + '\'' +
                '}';
    }
}
