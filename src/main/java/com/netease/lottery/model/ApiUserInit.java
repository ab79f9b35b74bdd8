/*
 * Response whose data payload is a UserModel.
 */
package com.netease.lottery.model;

//初始化
public class ApiUserInit extends ApiBase {
    public UserModel data;
}
