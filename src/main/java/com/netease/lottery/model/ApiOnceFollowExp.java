/*
 * Response whose data maps string keys to Boolean values.
 */
package com.netease.lottery.model;

import java.util.Map;

/**
 * 一键关注
 */
public class ApiOnceFollowExp extends ApiBase {
    public Map<String, Boolean> data;
}
