/*
 * Response whose data payload is a GetOddsChanges model.
 */
package com.netease.lottery.model;

public class ApiGetOddsChanges extends ApiBase {
    public GetOddsChanges data;

}
