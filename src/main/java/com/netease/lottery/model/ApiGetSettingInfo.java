/*
 * Settings response whose toString prints only data, not the inherited code or message.
 */
package com.netease.lottery.model;

/**
 * 获取设置中信息
 */

public class ApiGetSettingInfo extends ApiBase {
    public GetSettingInfo data;

    @Override
    public String toString() {
        return "ApiGetSettingInfo{" +
                "data=" + data +
                '}';
    }
}
