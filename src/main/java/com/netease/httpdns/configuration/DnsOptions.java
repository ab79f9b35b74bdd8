package com.netease.httpdns.configuration;

import com.netease.httpdns.score.ScoreSort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Settings of the SDK. serverAddresses are the HttpDNS servers asked ("/d?dn=host,host"); with
 * none, nothing is resolved through HttpDNS.
 */
public class DnsOptions {

    private final List<String> serverAddresses;
    private final boolean refreshExpiringCache;
    private final boolean openScore;
    private final List<String> mergeLocalDnsDomains;
    private final ScoreSort customSort;

    private DnsOptions(Builder builder) {
        this.serverAddresses = Collections.unmodifiableList(new ArrayList<>(builder.serverAddresses));
        this.refreshExpiringCache = builder.refreshExpiringCache;
        this.openScore = builder.openScore;
        this.mergeLocalDnsDomains = new ArrayList<>(builder.mergeLocalDnsDomains);
        this.customSort = builder.customSort;
    }

    public List<String> getServerAddresses() {
        return serverAddresses;
    }

    /** Also refresh cached domains whose answer is about to expire. */
    public boolean isRefreshExpiringCache() {
        return refreshExpiringCache;
    }

    /** Whether the local DNS answer is added to the HttpDNS one for this domain. */
    public boolean isDomainNeedMergeLocalDNS(String domain) {
        return mergeLocalDnsDomains.contains(domain);
    }

    public ScoreSort getCustomSort() {
        return customSort;
    }

    /** Whether the ips of scored domains are ordered by measured round trip time. */
    public boolean isOpenScore() {
        return openScore;
    }

    @Override
    public String toString() {
        return "DnsOptions{servers=" + serverAddresses + ", refreshExpiringCache=" + refreshExpiringCache
                + ", openScore=" + openScore + ", mergeLocalDns=" + mergeLocalDnsDomains + "}";
    }

    public static class Builder {
        private final List<String> serverAddresses = new ArrayList<>();
        private boolean refreshExpiringCache = true;
        private boolean openScore = true;
        private final List<String> mergeLocalDnsDomains = new ArrayList<>();
        private ScoreSort customSort;

        /** The default options. */
        public static DnsOptions createSimpler() {
            return new Builder().build();
        }

        public DnsOptions build() {
            return new DnsOptions(this);
        }
    }
}
