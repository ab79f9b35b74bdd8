/*
 * Response whose data payload is a single CompetitionModel.
 */
package com.netease.lottery.model;

public class ApiCompetitionPage extends ApiBase {
    public CompetitionModel data;
}
