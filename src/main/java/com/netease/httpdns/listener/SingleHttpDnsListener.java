package com.netease.httpdns.listener;

import java.util.List;

/**
 * Gets the addresses of one host once they are resolved (null when none).
 */
public interface SingleHttpDnsListener {
    void onIpsParsed(List<String> ips);

    void onIpParsed(String ip);
}
