package com.netease.httpdns.listener;

import com.netease.httpdns.module.DomainInfo;

import java.util.List;

/**
 * Gets the answers once the domains that needed a request are resolved.
 */
public interface MultHttpDnsListener {
    void onIpsParsed(List<DomainInfo> domainInfos);
}
