/*
 * Enumerates keys named after network-call attributes such as URL, DNS, TLS, timing, byte counts,
 * errors, network environment and sampling. Each constant is bound to a short string code that
 * code() returns. Every code in the list is distinct, so a code maps back to exactly one constant.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.ext;

public enum  NCallRecordKey {
    /**
     * Codes run from a to z in declaration order; later constants use two-letter codes, plus one
     * full word at the end.
     */
    URL("a"),
    IPS("b"),
    STATUS_CODE("c"),
    ERROR_CODE("d"),
    ERROR_MSG("e"),
    NETWORK("f"),
    OPERATOR("g"),
    FETCH_START_TIME("h"),
    REQUEST_END_TIME("i"),
    RESPONSE_START_TIME("j"),
    RESPONSE_END_TIME("k"),
    FIRST_PACKAGE_TIME("l"),
    FINISH_HEADERS_TIME("m"),
    READ_END_TIME("n"),
    DNS_TIME("o"),
    /**
     * The codes os and oe extend the base code o of DNS_TIME, just as sb and se pair up below.
     */
    DNS_START_TIME("os"),
    DNS_END_TIME("oe"),
    DNS_NUMBER("p"),
    DNS_FAIL_NUMBER("q"),
    SEND_BYTES("r"),
    RECEIVED_BYTES("s"),
    REDIRECT_URLS("t"),
    REQUEST_HEADERS("u"),
    RESPONSE_HEADERS("v"),
    USE_HTTP_DNS("w"),
    DNS_SERVER_IP("x"),
    SERVER_IP("y"),
    REDIRECTION("z"),
    SSL_HAND_SHAKE_BEGIN("sb"),
    SSL_HAND_SHAKE_END("se"),
    TCP_CONNECT_TIME("tc"),
    USE_PROXY("aa"),
    UNKNOWN_NETWORK("ab"),
    DNS_SERVER_IPS("ac"),
    ERROR_INDEX("ad"),
    PROCESS_ID("ae"),
    SSID("af"),
    BSSID("ag"),
    SSL_INFO("ah"),
    USE_VPN("ai"),
    ERROR_TIME("aj"),
    PROTOCOL_VERSION("ak"),
    NETWORK_INDEX("al"),
    CONNECT_START("am"),
    CONNECT_END("an"),
    REQUEST_START_TIME("ao"),
    CLIENT_IP("ap"),
    TENCENT_CLIENT_IP("aq"),
    SAMPLING_RATE("ar"),
    HTTPDNS_TYPE("as"),
    CNAME("at"),
    VENDOR("au"),
    HTTPDNS_CLIENT_IP("av"),
    HTTPDNS_CLIENT_LINE("aw"),
    HTTP_LIBRARY("ax"),
    ERROR_CALL_STACK("ay"),
    CONNECTED("az"),
    SIGNAL_INTENSITY("ba"),
    SERVER_IP_DNS_TYPE("wa"),
    SAMPLING_COUNT("sc"),
    SAMPLE_PERIOD("sp"),
    TOTAL_RRT_TIME("bc"),
    TOTAL_REQUEST_TIME("bd"),
    TOTAL_DNS_TIME("be"),
    ACCUMULATOR_TOTAL_COUNT("bf"),
    TOTAL_OF_ALL_COUNT("bg"),
    TOTAL_DNS_OF_EXCLUSIVE_ZERO("bh"),
    TLS_VERSION("bi"),
    DIAGNOSE_TARGET("bj"),
    /**
     * This is the only code written as a whole word instead of short letters.
     */
    IS_REUSE_CONNECTION("isConnectionReuse");

    /**
     * Set once by the constructor and never reassigned in this enum.
     */
    private String code;

    private NCallRecordKey(String code) {
        this.code = code;
    }

    /**
     * Returns the code given at construction, for example URL.code() returns "a" and
     * DNS_START_TIME.code() returns "os".
     */
    public String code() {
        return code;
    }
}
