/*
 * Response whose data payload is a CompetitionFollowListModel.
 */
package com.netease.lottery.model;

public class ApiCompetitionFollowList extends ApiBase {
    public CompetitionFollowListModel data;
}
