/*
 * Response whose data payload is a GetMessageInfoModel.
 */
package com.netease.lottery.model;

public class ApiGetMessageInfo extends ApiBase {
    public GetMessageInfoModel data;
}
