/*
 * Response whose data payload is one CompetitionProject.
 */
package com.netease.lottery.model;

/**
 * 赛事方案
 */
public class ApiCompetitionProject extends ApiBase {
    public CompetitionProject data;
}
