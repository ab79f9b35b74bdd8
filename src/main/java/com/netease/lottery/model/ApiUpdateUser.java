/*
 * Response whose data payload is an UpdateUserBean.
 */
package com.netease.lottery.model;

// 修改信息
public class ApiUpdateUser extends ApiBase {
    public UpdateUserBean data;
}
