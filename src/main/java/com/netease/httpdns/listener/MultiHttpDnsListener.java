package com.netease.httpdns.listener;

import com.netease.httpdns.module.DomainInfo;

import java.util.Map;

/**
 * Gets the answers by host once the domains that needed a request are resolved.
 */
public interface MultiHttpDnsListener {
    void onIpsParsed(Map<String, DomainInfo> domainInfoMap);
}
