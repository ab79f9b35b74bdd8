/*
 * Holds one String data field next to the inherited code and message.
 */
package com.netease.lottery.model;

/**
 * data是string类型的ApiBase
 *
 */
public class ApiDataString extends ApiBase {
    public String data;
}
