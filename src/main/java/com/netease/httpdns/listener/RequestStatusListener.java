package com.netease.httpdns.listener;

import java.util.List;
import java.util.Map;

/**
 * Told of each answered HttpDNS request: server url, asked domains, http code, raw answer and the
 * addresses now in use per host.
 */
public interface RequestStatusListener {
    void requestSuccess(String url, String domains, int code, String result, Map<String, List<String>> ips);
}
