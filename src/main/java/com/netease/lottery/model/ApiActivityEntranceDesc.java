/*
 * Response whose data payload is one string, alongside the code and message from ApiBase.
 */
package com.netease.lottery.model;

public class ApiActivityEntranceDesc extends ApiBase {
    public String data;
}
