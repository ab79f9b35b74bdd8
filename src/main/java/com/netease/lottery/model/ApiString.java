/*
 * Response whose data payload is a single plain string.
 */
package com.netease.lottery.model;

public class ApiString extends ApiBase {
    public String data;
}
