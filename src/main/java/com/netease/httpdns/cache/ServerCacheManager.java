/*
 * Keeps the configured HttpDNS server addresses split into IPv6 and IPv4 lists, a guess at which
 * IP versions the device's interfaces reach, and the client address and line the server reported.
 * refresh must run before getServerAddresses returns anything, since it loads the servers from
 * HttpDnsService's options and sets the stack type that picks which lists are returned.
 */
package com.netease.httpdns.cache;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.module.IpStackType;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The HttpDNS servers to ask, split by IP version, and the IP versions the network reaches.
 */
public final class ServerCacheManager {

    /**
     * One shared instance, built when the class loads.
     */
    private static final ServerCacheManager INSTANCE = new ServerCacheManager();

    private final List<String> ipv4Servers = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> ipv6Servers = Collections.synchronizedList(new ArrayList<String>());
    /**
     * IPv4 until refresh detects otherwise.
     */
    private volatile IpStackType ipStackType = IpStackType.NETWORK_IPV4;
    private volatile String clientIp;
    private volatile int clientLine = -1;

    public static ServerCacheManager getInstance() {
        return INSTANCE;
    }

    public IpStackType getCurrentIpStackType() {
        return ipStackType;
    }

    /** Loads the configured servers and looks at the IP versions of the current network. */
    public IpStackType refresh() {
        // Cleared first, so repeated refreshes don't pile up duplicate servers.
        clearAllServerAddress();
        // An address containing a bracket, as in a bracketed IPv6 literal, goes to the IPv6 list;
        // any other goes to IPv4.
        for (String server : HttpDnsService.getInstance().getOptions().getServerAddresses()) {
            (server.contains("[") ? ipv6Servers : ipv4Servers).add(server);
        }
        ipStackType = detectIpStackType();
        return ipStackType;
    }

    /** The servers to ask, in order. */
    public List<String> getServerAddresses() {
        List<String> servers = new ArrayList<>();
        // IPv6 servers come first on a dual-stack network; an IPv4-only network gets just the IPv4
        // list, and an IPv6-only one just the IPv6 list.
        if (ipStackType != IpStackType.NETWORK_IPV4) {
            servers.addAll(ipv6Servers);
        }
        if (ipStackType != IpStackType.NETWORK_IPV6) {
            servers.addAll(ipv4Servers);
        }
        return servers;
    }

    /** This device's address and carrier line as the HttpDNS server last saw them. */
    public String getClientIp() {
        return clientIp;
    }

    /** The carrier line code the server gave, -1 when unknown. */
    public int getClientLine() {
        return clientLine;
    }

    public void setClient(String clientIp, int clientLine) {
        this.clientIp = clientIp;
        this.clientLine = clientLine;
    }

    public void clearIpv4ServerAddress() {
        ipv4Servers.clear();
    }

    public void clearIpv6ServerAddress() {
        ipv6Servers.clear();
    }

    public void clearAllServerAddress() {
        clearIpv4ServerAddress();
        clearIpv6ServerAddress();
    }

    private static IpStackType detectIpStackType() {
        boolean v4 = false;
        boolean v6 = false;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Down and loopback interfaces say nothing about reaching the network.
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        v4 = true;
                    } else if (address instanceof Inet6Address && !address.isLinkLocalAddress()) {
                        v6 = true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        // If listing interfaces failed, the flags set before the failure decide; finding neither
        // version gives IPv4.
        if (v4 && v6) {
            return IpStackType.NETWORK_IPV4_AND_IPV6;
        }
        return v6 ? IpStackType.NETWORK_IPV6 : IpStackType.NETWORK_IPV4;
    }
}
