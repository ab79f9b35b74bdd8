/*
 * Looks up a host's IP through the HttpDns service and keeps a process-wide host-to-IP map.
 * resolveIp returns the first IP of the first matching, unexpired entry and returns null in every
 * other case. cacheIp and isCachedIp share the static map for forward insert and reverse lookup.
 */
package app.login;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.module.DomainInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDnsResolver {

    /**
     * Shared across threads; the first IP stored for a host is kept.
     */
    private static final ConcurrentHashMap<String, String> ipCache = new ConcurrentHashMap<>();

    public static String resolveIp(boolean ipv6Scenario, boolean useIpVio6, String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        List<String> hosts = new ArrayList<>();
        hosts.add(host);
        HttpDnsService httpDnsService = HttpDnsService.getInstance();
        List<DomainInfo> domains = httpDnsService.getMultIpsWithAsync(hosts, null);
        if (domains != null && domains.size() != 0) {
            for (DomainInfo domainInfo : domains) {
                // Entries for other hosts, or null entries, are skipped rather than ending the
                // search.
                if (domainInfo == null || !host.equals(domainInfo.getHost())) {
                    continue;
                }
                String hostIp;
                List<String> ips = domainInfo.getIps();
                if (ips != null && ips.size() != 0) {
                    // An entry with a positive TTL that has not expired wins at once. The IPv6
                    // flag passed on is true only when useIpVio6 and isIpv6Enabled(ipv6Scenario)
                    // both hold.
                    if (domainInfo.getTtl() > 0 && !domainInfo.isCacheExpires()) {
                        hostIp = ips.get(0);
                        return IpAddressUtils.formatHostIp(useIpVio6 && IpAddressUtils.isIpv6Enabled(ipv6Scenario), hostIp);
                    }
                    // expired entry, try the next one
                    continue;
                }
                // A matching entry with no IPs ends the search with null, unlike an expired one.
                return null;
            }
        }
        return null;
    }

    public static void cacheIp(String host, String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        ipCache.putIfAbsent(host, ip);
    }

    public static boolean isCachedIp(String ip) {
        // Reverse lookup that scans every cached value, not the keys.
        return ipCache.containsValue(ip);
    }
}
