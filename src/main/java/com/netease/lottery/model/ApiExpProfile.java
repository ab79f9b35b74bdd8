/*
 * Response whose data payload is an ExpPlanListModel.
 */
package com.netease.lottery.model;

public class ApiExpProfile extends ApiBase {
    public ExpPlanListModel data;
}
