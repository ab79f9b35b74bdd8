/*
 * Response whose data payload is a TimeCurveModel.
 */
package com.netease.lottery.model;

public class ApiEloDetailTimeCurve extends ApiBase {
    public TimeCurveModel data;
}
