/*
 * API response wrapper whose data holds the My page entrance aggregate.
 */
package com.netease.lottery.model;

public class ApiMyPageEntrance extends ApiBase {
    public MyPageEntranceModel data;
}
