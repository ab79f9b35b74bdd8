/*
 * Response whose data payload is a single CompetitonInfoModel.
 */
package com.netease.lottery.model;

public class ApiCompetitionInfo extends ApiBase {
    public CompetitonInfoModel data;
}
