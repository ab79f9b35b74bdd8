/*
 * Response whose data payload is a RedDotAlertModel.
 */
package com.netease.lottery.model;

/**
 * 最新动态数据-红点
 */
public class ApiRedDotAlert extends ApiBase {
    public RedDotAlertModel data;
}
