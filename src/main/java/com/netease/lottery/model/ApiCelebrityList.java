/*
 * Response whose data payload is a CelebrityListModel.
 */
package com.netease.lottery.model;

public class ApiCelebrityList extends ApiBase {
    public CelebrityListModel data;
}
