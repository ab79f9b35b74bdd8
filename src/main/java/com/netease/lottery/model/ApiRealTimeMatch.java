/*
 * Response whose data payload is a RealTimeMatchModel.
 */
package com.netease.lottery.model;

public class ApiRealTimeMatch extends ApiBase {
    public RealTimeMatchModel data;
}
