/*
 * Response whose data payload is a FreeProjectListModel.
 */
package com.netease.lottery.model;

/**
 * 免费查看
 */
public class ApiFreeProjectList extends ApiBase {
    public FreeProjectListModel data;
}
