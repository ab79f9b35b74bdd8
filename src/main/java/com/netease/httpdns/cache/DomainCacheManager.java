package com.netease.httpdns.cache;

import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.provider.dal.DNSCacheOpenHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The HttpDNS answers in use, by host; each one is also kept in the database.
 */
public final class DomainCacheManager {

    /** An answer this close to its expiry (share of its ttl) counts as expiring. */
    private static final double ADVENT_RATIO = 0.75;

    private static final ConcurrentHashMap<String, DomainInfo> CACHE = new ConcurrentHashMap<>();
    private static final Set<String> BLACK_LIST = new HashSet<>();

    public static DomainInfo getDomainCache(String host) {
        return host == null ? null : CACHE.get(host);
    }

    public static void setDomainCache(DomainInfo info) {
        if (info != null && info.getHost() != null) {
            CACHE.put(info.getHost(), info);
            DNSCacheOpenHelper.save(info);
        }
    }

    /** Puts an answer read back from the database, without writing it again. */
    public static void restore(DomainInfo info) {
        CACHE.put(info.getHost(), info);
    }

    public static boolean isDomainInBlackList(String host) {
        return BLACK_LIST.contains(host);
    }

    public static void clearDomainCache() {
        CACHE.clear();
        DNSCacheOpenHelper.clear();
    }

    /** The hosts whose answer holds this ip. */
    public static Set<String> getDomainFromIp(String ip) {
        Set<String> hosts = new HashSet<>();
        for (DomainInfo info : CACHE.values()) {
            if (info.getIps().contains(ip) || info.getIpv6s().contains(ip)) {
                hosts.add(info.getHost());
            }
        }
        return hosts;
    }

    /** The hosts whose answer is still valid but close to expiry. */
    public static List<String> getAdventDomain() {
        List<String> hosts = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (DomainInfo info : CACHE.values()) {
            long age = now - info.getRequestTime();
            if (!info.isCacheExpires() && age > info.getTtl() * 1000L * ADVENT_RATIO) {
                hosts.add(info.getHost());
            }
        }
        return hosts;
    }

    /**
     * After a network change: drops the answers got on the previous network and returns their
     * hosts, to be asked for again.
     */
    public static List<String> updateWhenNetworkChange(String preNetworkType) {
        List<String> hosts = new ArrayList<>();
        for (DomainInfo info : CACHE.values()) {
            if (preNetworkType == null || preNetworkType.equals(info.getNetType())) {
                hosts.add(info.getHost());
                CACHE.remove(info.getHost());
            }
        }
        return hosts;
    }
}
