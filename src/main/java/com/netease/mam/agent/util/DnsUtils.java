package com.netease.mam.agent.util;

import android.net.Uri;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.module.DomainInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the app's HttpDNS knows about a request's host and server address, for the network
 * records. Dispatch type 1 means the address was handed out by HttpDNS for that host, 0 that it
 * was not; HttpDNS answers here carry no cname or vendor.
 */
public final class DnsUtils {

    public static class DnsEntity {
        private final List<String> ipList;

        DnsEntity(List<String> ipList) {
            this.ipList = ipList;
        }

        public List<String> getIpList() {
            return ipList;
        }
    }

    /** The host of the url, or null. */
    public static String getHost(String url) {
        if (url == null) {
            return null;
        }
        String host = Uri.parse(url).getHost();
        if (host == null && !url.contains("://")) {
            host = Uri.parse("http://" + url).getHost();
        }
        return host;
    }

    public static boolean isIp(String host) {
        return RegUtil.isIpAddress(host);
    }

    /** The hosts HttpDNS resolved to this ip. */
    public static List<String> getHostByIp(String ip) {
        return new ArrayList<>(HttpDnsService.getInstance().getDomainFromIp(ip));
    }

    public static int getDispatchType(String host, String ip) {
        DomainInfo info = DomainCacheManager.getDomainCache(host);
        return info != null && (info.getIps().contains(ip) || info.getIpv6s().contains(ip)) ? 1 : 0;
    }

    public static String getCnameByHostAndIP(String host, String ip) {
        return null;
    }

    public static String getVendorByHosAndIP(String host, String ip) {
        return null;
    }

    /** The HttpDNS answer for the host, or null. */
    public static DnsEntity getDnsEntity(String host) {
        DomainInfo info = DomainCacheManager.getDomainCache(host);
        return info == null ? null : new DnsEntity(info.getAvailableIps());
    }

    public static List<String> getHttpDnsServerList() {
        List<String> ips = new ArrayList<>();
        for (String server : ServerCacheManager.getInstance().getServerAddresses()) {
            String host = getHost(server);
            if (host != null) {
                ips.add(host);
            }
        }
        return ips;
    }

    public static String getClientIp() {
        return ServerCacheManager.getInstance().getClientIp();
    }

    public static int getClientLine() {
        return ServerCacheManager.getInstance().getClientLine();
    }
}
