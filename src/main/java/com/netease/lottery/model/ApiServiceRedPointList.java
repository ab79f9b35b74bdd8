/*
 * Response carrying a list of ServiceRedPointModel entries.
 */
package com.netease.lottery.model;

import java.util.List;

/**
 * 开通小栗工作台 - 服务圈-专家入驻红点
 */

public class ApiServiceRedPointList extends ApiBase {
    public List<ServiceRedPointModel> data;
}
