/*
 * Response wrapper whose data field carries an ExpCarePaperModel payload.
 */
package com.netease.lottery.model;

public class ApiFollowExps extends ApiBase{
    public ExpCarePaperModel data;
}
