/*
 * Defines the contract for a per-URL-type handler: its type, its origin, real and report URLs, a
 * cache key computed from the report URL, and a DNS processing step.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler;

import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.NUrlType;

public interface NUrlTypeHandler {
    /**
     * 获取url类型
     */
    NUrlType getNUrlType();

    /**
     * 获取源url
     */
    String getOriginUrl();

    /**
     *  获取真实请求的url
     */
    String getRealRequestUrl();

    /**
     * 获取上报url
     */
    String getReportUrl();

    /**
     * 获取由上报url计算出的缓存key
     */
    String getCacheKey();

    /**
     * 处理dns
     */
    void processDns();
}
