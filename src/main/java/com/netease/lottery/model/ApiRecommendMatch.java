/*
 * Wraps one recommended-match payload, which holds expert plans and related plans.
 */
package com.netease.lottery.model;

//推荐比赛
public class ApiRecommendMatch extends ApiBase {
    public RecommendMatchModel data;

}
