/*
 * Maps OkHttp3 Protocol values to HTTP version strings through a lookup table that is filled once
 * when the class loads.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3.util;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NConnection;

import java.util.HashMap;

import okhttp3.Connection;
import okhttp3.Protocol;

/**
 * OkHttp3相关信息获取工具类
 */
public class OkHttp3Util {

    public static final String HTTP_VERSION_UNKNOWN = "UNKNOWN";
    public static final String HTTP_VERSION_ONE = "1.0";
    public static final String HTTP_VERSION_ONE_POINT_ONE = "1.1";
    public static final String HTTP_VERSION_TWO = "2.0";

    /**
     * Holds three entries and is only read after the static block, so lookups from any thread see
     * the same fixed contents.
     */
    private static HashMap<Protocol, String> PROTOCOL_VERSION_MAPPER = new HashMap<Protocol, String>();

    static {
        PROTOCOL_VERSION_MAPPER.put(Protocol.HTTP_1_0, HTTP_VERSION_ONE);
        PROTOCOL_VERSION_MAPPER.put(Protocol.HTTP_1_1, HTTP_VERSION_ONE_POINT_ONE);
        PROTOCOL_VERSION_MAPPER.put(Protocol.HTTP_2, HTTP_VERSION_TWO);
    }

    /**
     * A mapped protocol returns its table value, for example HTTP_2 gives "2.0". Any other
     * constant falls back to its own toString(), and null, which has no entry, gives "UNKNOWN".
     */
    public static String convertProtocolVersion(Protocol protocol) {
        String protocolVersion = PROTOCOL_VERSION_MAPPER.get(protocol);
        if (protocolVersion != null)
            return protocolVersion;

        // 未映射时直接返回protocol的toString()
        return protocol == null ? HTTP_VERSION_UNKNOWN : protocol.toString();
    }

    public static NConnection convertNConnection(Connection connection) {
        NConnection nConnection = new NConnection();

        // TODO ... 转换connection

        return nConnection;
    }
}
