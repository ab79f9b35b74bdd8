/*
 * Holds shared string constants for the agent: HTTP library labels, debug error keys and state
 * keys. It also holds a table that maps the long field names of collected network records to short
 * codes, filled once when the class is initialized.
 */
package com.netease.mam.agent.util;

import java.util.HashMap;
import java.util.Map;

public class Const {
    /**
     * Plain labels for HTTP client libraries; none of them is a key or value of STATE_KEY_MAP.
     */
    public static final String HTTP_LIBRARY_URLCONNECTION = "httpurlconnection";
    public static final String HTTP_LIBRARY_APACHE = "apache";
    public static final String HTTP_LIBRARY_OK2 = "okhttp2";
    public static final String HTTP_LIBRARY_OK3 = "okhttp3";


    /**
     * Debug keys; none of these values is a key of STATE_KEY_MAP, so the table does not shorten
     * them.
     */
    public final static String DEBUG_KEY_ERROR_DNS_TIME = "error_dns_time";
    public final static String DEBUG_KEY_ERROR_REQUEST_END = "error_request_end";
    public final static String DEBUG_KEY_ERROR_RESPONSE_START = "error_response_start";
    public final static String DEBUG_KEY_ERROR_FIRSTPACKAGE = "error_first_package";
    public final static String DEBUG_KEY_ERROR_RESPONSE_END = "error_response_end";
    public final static String DEBUG_KEY_ERROR_READ_END = "error_read_end";
    public final static String DEBUG_KEY_GET_DNS_SERVER_ERROR = "get_dns_server_error";

    public final static String STATE_KEY_SERVERIPDNSTYPE = "serverIpDnsType";
    public final static String STATE_KEY_SAMPLING_COUNT = "samplingCount";
    public final static String STATE_KEY_SAMPLING_PERIOD = "samplingPeriod";
    public final static String STATE_KEY_TOTAL_RRT_TIME = "totalRrtTime";
    public final static String STATE_KEY_TOTAL_REQUEST_TIME = "totalRequestTime";
    public final static String STATE_KEY_TOTAL_DNS_TIME = "totalDnsTime";

    /**
     * Public and mutable. Entries are only added in the static block below, and get returns null
     * for any name not listed there.
     */
    public final static Map<String, String> STATE_KEY_MAP = new HashMap<String, String>();

    static {
        // Each long name gets a distinct short code, so the table can be inverted without
        // collisions; e.g. "statusCode" becomes "c".
        STATE_KEY_MAP.put("url", "a");
        STATE_KEY_MAP.put("ips", "b");
        STATE_KEY_MAP.put("statusCode", "c");
        STATE_KEY_MAP.put("errorCode", "d");
        STATE_KEY_MAP.put("errorMsg", "e");
        STATE_KEY_MAP.put("network", "f");
        STATE_KEY_MAP.put("operator", "g");
        STATE_KEY_MAP.put("fetchStartTime", "h");
        STATE_KEY_MAP.put("requestEndTime", "i");
        STATE_KEY_MAP.put("responseStartTime", "j");
        STATE_KEY_MAP.put("responseEndTime", "k");
        STATE_KEY_MAP.put("firstPackageTime", "l");
        STATE_KEY_MAP.put("finishHeadersTime", "m");
        STATE_KEY_MAP.put("readEndTime", "n");
        STATE_KEY_MAP.put("dnsTime", "o");
        // DNS start and end times take two-letter codes built on the "o" used for dnsTime.
        STATE_KEY_MAP.put("dnsStartTime", "os");
        STATE_KEY_MAP.put("dnsEndTime", "oe");
        STATE_KEY_MAP.put("dnsNumber", "p");
        STATE_KEY_MAP.put("dnsFailNumber", "q");
        STATE_KEY_MAP.put("sendBytes", "r");
        STATE_KEY_MAP.put("receivedBytes", "s");
        STATE_KEY_MAP.put("redirectUrls", "t");
        STATE_KEY_MAP.put("requestHeaders", "u");
        STATE_KEY_MAP.put("responseHeaders", "v");
        STATE_KEY_MAP.put("useHttpDns", "w");
        STATE_KEY_MAP.put("dnsServer", "x");
        STATE_KEY_MAP.put("serverIP", "y");
        STATE_KEY_MAP.put("redirection", "z");
        STATE_KEY_MAP.put("sslHandShakeBegin", "sb");
        STATE_KEY_MAP.put("sslHandShakeEnd", "se");
        STATE_KEY_MAP.put("tcpConnectTime", "tc");
        // With the single letters used up through "z", later codes are two letters, so encoded
        // keys are not one character each.
        STATE_KEY_MAP.put("useProxy", "aa");
        STATE_KEY_MAP.put("unknownNetwork", "ab");
        STATE_KEY_MAP.put("dnsServerIps", "ac"); // 客户端的所有DNS Server地址
        STATE_KEY_MAP.put("errorIndex", "ad"); // connect error index
        STATE_KEY_MAP.put("processId", "ae");

        STATE_KEY_MAP.put("ssid", "af");
        STATE_KEY_MAP.put("bssid", "ag");
        STATE_KEY_MAP.put("useVPN", "ai");

        STATE_KEY_MAP.put("errorTime", "aj");

        STATE_KEY_MAP.put("protocolVersion", "ak");

        STATE_KEY_MAP.put("networkIndex", "al");
        STATE_KEY_MAP.put("connectStart", "am"); // connectStartTime
        STATE_KEY_MAP.put("connectEnd", "an"); // connectEndTime
        STATE_KEY_MAP.put("requestStartTime", "ao");
        STATE_KEY_MAP.put("clientIp", "ap");
        STATE_KEY_MAP.put("tencentClientIp", "aq"); // 腾讯客户端IP
        STATE_KEY_MAP.put("samplingRate", "ar"); // 采样率
        STATE_KEY_MAP.put("httpdnsType", "as"); // httpdns解析类型
        STATE_KEY_MAP.put("cname", "at");
        STATE_KEY_MAP.put("vendor", "au");
        STATE_KEY_MAP.put("httpdnsClientIp", "av"); // httpdns返回的userip
        STATE_KEY_MAP.put("httpdnsClientLine", "aw"); // httpdns返回的cuserline

        STATE_KEY_MAP.put("httpLibrary", "ax"); // 使用的HTTP Library

        STATE_KEY_MAP.put("errorCallStack", "ay"); // 错误堆栈

        STATE_KEY_MAP.put("connected", "az"); // 是否已经成功建立连接
        // 连接复用统计
        STATE_KEY_MAP.put("isConnectionReuse", "cr");
        STATE_KEY_MAP.put("signalStrength", "ba");

        // These six keys equal the STATE_KEY_* constant values above, so
        // STATE_KEY_MAP.get(STATE_KEY_TOTAL_DNS_TIME) returns "be".
        STATE_KEY_MAP.put("serverIpDnsType", "wa");
        STATE_KEY_MAP.put("samplingCount", "sc");
        STATE_KEY_MAP.put("samplingPeriod", "sp");
        STATE_KEY_MAP.put("totalRrtTime", "bc");
        STATE_KEY_MAP.put("totalRequestTime", "bd");
        STATE_KEY_MAP.put("totalDnsTime", "be");
    }
}
