/*
 * Response whose data payload is a GoodListModel.
 */
package com.netease.lottery.model;

//我的彩金
public class ApiGoodList extends ApiBase {
    public GoodListModel data;
}
