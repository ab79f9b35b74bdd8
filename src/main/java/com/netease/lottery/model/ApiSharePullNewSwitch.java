/*
 * Response whose data payload is a SharePullNewSwitchModel.
 */
package com.netease.lottery.model;

public class ApiSharePullNewSwitch extends ApiBase {
    public SharePullNewSwitchModel data;
}
