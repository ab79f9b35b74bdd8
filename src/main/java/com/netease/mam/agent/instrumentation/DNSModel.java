/*
 * Pairs a host name with its resolved IP list. Equality and hash use the host alone, which lets
 * DNSCaches keep one entry per host.
 */
package com.netease.mam.agent.instrumentation;

import java.util.ArrayList;
import java.util.List;

public class DNSModel {
    private String strHost;
    private List<String> ips;

    public DNSModel(String strHost) {
        this.strHost = strHost;
        ips = new ArrayList<String>(5);
    }

    public String getStrHost() {
        return this.strHost;
    }

    public void setStrHost(String strHost) {
        this.strHost = strHost;
    }

    /**
     * Returns the live list, so changes made through it show up in containIp and in DNSCaches
     * lookups.
     */
    public List<String> getIps() {
        return this.ips;
    }

    public void setIps(List<String> ips) {
        this.ips = ips;
    }

    public void addIp(String ip) {
        ips.add(ip);
    }

    public boolean containIp(String ip) {
        for (String truth : ips) {
            if (ip.equals(truth)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        // Two models with the same host but different IPs compare equal; any other object falls
        // back to identity comparison.
        if (o instanceof DNSModel) {
            DNSModel dns = (DNSModel) o;
            return strHost.equals(dns.strHost);
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return strHost.hashCode();
    }
}
