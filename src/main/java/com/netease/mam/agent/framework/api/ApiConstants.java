/*
 * Central table of endpoint URLs for the agent's own reporting, configuration and diagnosis
 * services, most built by appending a path to an IPv4 or IPv6 base address. isInternalUrl compares
 * a URL's host with the two default hosts, which lets callers recognise the SDK's own traffic.
 */
package com.netease.mam.agent.framework.api;

import com.netease.mam.agent.util.AgentLog;

import java.net.URI;

/**
 * API常量类
 *
 */
public class ApiConstants {

    /**
     * 基础地址
     */
    private static final String APM_BASE_URL = "https://apm.example";

    /**
     * IPv6 base address; in this class only the client-IP lookup uses it.
     */
    private static final String APM_BASE_V6_URL = "https://apm6.example";

    /**
     * These hosts are what isInternalUrl matches, so they must stay in step with the base URLs, or
     * the SDK's own requests stop being recognised.
     */
    private static final String APM_DEFAULT_HOST = "apm.example";

    private static final String APM_DEFAULT_V6_HOST = "apm6.example";

    /**
     * 网络
     */
    public static final String URL_HTTP_DATA = APM_BASE_URL + "/data";

    /**
     * 配置项
     */
    public static final String URL_GET_CONFIG = APM_BASE_URL + "/api/v1/getconfig";

    /**
     * 配置网络诊断要用到
     */
    public static final String URL_GET_CLIENT_IP = APM_BASE_URL + "/api/config/getClientIp";
    public static final String URL_GET_CLIENT_IPV6 = APM_BASE_V6_URL + "/api/config/getClientIp";

    /**
     * info.js
     */
    public static final String URL_GET_NSINFO = "http://resolver-info.example/info.js";

    /**
     * 捕获异常
     */
    public static final String URL_LOG = APM_BASE_URL + "/api/v1/log";

    /**
     * 用户追踪
     */
    @Deprecated
    public static final String URL_TRACE = APM_BASE_URL + "/interaction";

    /**
     * ANR 上传地址
     */
    public static final String URL_ANR = APM_BASE_URL + "/anr";

    public static final String URL_CDN_ERROR = APM_BASE_URL + "/cdn/govern";

    /**
     * webview上传地址
     */
    public static final String URL_WEBVIEW = APM_BASE_URL + "/webview";

    /**
     * 网络中的起点
     */
    public static final String URL_START = APM_BASE_URL + "/anr/startUser";

    /**
     * 黑名单
     */
    public static final String URL_NOT_UPLOAD = APM_BASE_URL + "/mobile/urlNotUpload";

    /**
     * 网络诊断上传的数据
     */
    public static final String URL_NET_DIAGNO = APM_BASE_URL + "/diagnose";

    /**
     * 是不是SDK自身上报地址的url
     */
    public static boolean isInternalUrl(String url) {
        if (url == null) {
            return false;
        }
        try {
            // URI.create throws IllegalArgumentException on malformed input, which is caught
            // below. A relative URL such as "/data" has a null host, and equalsIgnoreCase(null) is
            // false, so it also returns false.
            URI uri = URI.create(url);
            return APM_DEFAULT_HOST.equalsIgnoreCase(uri.getHost())
                    || APM_DEFAULT_V6_HOST.equalsIgnoreCase(uri.getHost());
        } catch (IllegalArgumentException e){
            AgentLog.LOG.error("[ApiConstants]isInternalUrl, error: ", e);
            return false;
        }
    }

}
