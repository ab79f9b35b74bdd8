package com.netease.httpdns.request.filter;

import com.netease.httpdns.cache.DomainCacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps a domain from being asked for twice at the same time, and black-listed domains from
 * being asked at all. handler() takes the domains for a request, release() gives them back.
 */
public final class HttpDnsDomainCompositeFilter {

    private static final HttpDnsDomainCompositeFilter INSTANCE = new HttpDnsDomainCompositeFilter();

    private final Set<String> inFlight = Collections.synchronizedSet(new HashSet<String>());

    public static HttpDnsDomainCompositeFilter getInstance() {
        return INSTANCE;
    }

    public List<String> handler(List<String> domains) {
        List<String> result = new ArrayList<>();
        for (String domain : domains) {
            if (domain != null && !DomainCacheManager.isDomainInBlackList(domain) && inFlight.add(domain)) {
                result.add(domain);
            }
        }
        return result;
    }

    public void release(List<String> domains) {
        if (domains != null) {
            inFlight.removeAll(domains);
        }
    }
}
