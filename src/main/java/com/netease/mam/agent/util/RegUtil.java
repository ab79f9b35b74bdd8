/*
 * Decides whether a host string is an IP literal, trying a strict IPv4 pattern first and then a
 * loose IPv6 pattern; DnsUtils.isIp relies on it.
 */
package com.netease.mam.agent.util;

import java.util.regex.Pattern;

public final class RegUtil {

    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6 = Pattern.compile("^\\[?[0-9a-fA-F:]*:[0-9a-fA-F:.]*]?$");

    /** True for an IPv4 or IPv6 literal. */
    public static boolean isIpAddress(String host) {
        return host != null && (IPV4.matcher(host).matches() || IPV6.matcher(host).matches());
    }
}
