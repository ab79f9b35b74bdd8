/*
 * Response whose data payload is a MyMoneyModel.
 */
package com.netease.lottery.model;

//消费记录
public class ApiConsumeList extends ApiBase {
    public MyMoneyModel data;
}
