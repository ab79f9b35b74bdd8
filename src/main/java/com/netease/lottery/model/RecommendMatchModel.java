/*
 * Holds a recommended-match payload as two lists: expert plans and related plans.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 推荐比赛
 */
public class RecommendMatchModel extends BaseModel {
    public List<ExpPlanModel> expertThreadList; //专家推荐方案
    public List<SelectProjectModel> correlationThreadList; //相关方案
}
