/*
 * Response whose data payload is a CountFollowExpertModel.
 */
package com.netease.lottery.model;

//关注的专家数
public class ApiCountFollowExpert extends ApiBase {
    public CountFollowExpertModel data;
}
