package com.netease.mam.agent.framework.modules.collect.channel.network.ext;

public class NNetWorkConstants {


    public static final String HEADER_HOST = "Host";

    /**
     * -1 means no HTTPDNS was used; 0 to 3 are the HTTPDNS types below.
     */
    public static final int HTTPDNS_TYPE_NONE = -1;
    public static final int HTTPDNS_TYPE_VENDOR = 2;
    /**
     * 请求 a 记录
     */
    public static final int HTTPDNS_TYPE_A_RECORD = 0;
    /**
     * 标准 CNAME 解析获取 a 记录
     */
    public static final int HTTPDNS_TYPE_CNAME_STD = 1;
    /**
     * 厂商扩展方式 CNAME 解析获取 a 记录
     */
    public static final int HTTPDNS_TYPE_CNAME_EXT = 3;
}
