package com.netease.httpdns.util;

import com.netease.android.extension.log.NLogger;

/**
 * Log of the HttpDNS SDK.
 */
public final class HttpDnsLogger {
    public static final NLogger LOG = new NLogger("HttpDNS", false);
}
