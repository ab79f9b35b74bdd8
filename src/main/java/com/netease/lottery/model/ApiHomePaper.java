/*
 * Response whose data payload is a HomePagerModel.
 */
package com.netease.lottery.model;

//首页
public class ApiHomePaper extends ApiBase {
    public HomePagerModel data;
}
