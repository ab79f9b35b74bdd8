/*
 * Response wrapping an AllExpertInfoModel, which holds both expert lists.
 */
package com.netease.lottery.model;

// 所有专家信息
public class ApiAllExpertInfo extends ApiBase {
    public AllExpertInfoModel data;
}
