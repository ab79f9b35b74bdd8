/*
 * Response whose data payload is an ExpertCareListModel.
 */
package com.netease.lottery.model;

public class ApiExpertCareList extends ApiBase {
    public ExpertCareListModel data;
}
