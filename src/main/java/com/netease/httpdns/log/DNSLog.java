/*
 * Forwards info messages to the SDK's shared HttpDnsLogger.
 */
package com.netease.httpdns.log;

import com.netease.httpdns.util.HttpDnsLogger;

public final class DNSLog {

    public static void i(String msg) {
        HttpDnsLogger.LOG.i(msg);
    }
}
