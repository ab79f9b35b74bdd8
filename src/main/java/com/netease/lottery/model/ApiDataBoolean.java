/*
 * Response whose data is a primitive boolean, which defaults to false.
 */
package com.netease.lottery.model;

public class ApiDataBoolean extends ApiBase {
    public boolean data;
}
