/*
 * Response whose data payload is a VersionModel.
 */
package com.netease.lottery.model;

/**
 * 版本升级的信息
 */
public class ApiVersion extends ApiBase {
    public VersionModel data;
}
