/*
 * One HttpDNS request: the domains that getDomainResult joins into a single dn query, plus a
 * RequestStatusListener a caller may attach. getDomainResult reads only the domains.
 */
package com.netease.httpdns.request;

import com.netease.httpdns.listener.RequestStatusListener;

import java.util.List;

/**
 * One HttpDNS request: the domains to resolve.
 */
public class DomainRequestTask {

    private List<String> domains;
    private RequestStatusListener listener;

    public List<String> getDomains() {
        return domains;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public RequestStatusListener getListener() {
        return listener;
    }

    public void setListener(RequestStatusListener listener) {
        this.listener = listener;
    }
}
