/*
 * Response carrying a primitive int data field, which defaults to 0.
 */
package com.netease.lottery.model;

/**
 * 消息中心未读列表的个数
 */

public class ApiGetNotReadListCount extends ApiBase {
    public int data;
}
