/*
 * League page payload: one header model followed by that league's plan list.
 */
package com.netease.lottery.model;

import java.util.List;

public class LeagueMatchDetailModel extends BaseModel {
    public LeagueMatchHeadModel leagueMatchTopInfo; //联赛头部信息
    public List<ExpPlanModel> threadList; //联赛方案列表
}
