package com.netease.httpdns.module;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * The HttpDNS answer for one host: its IPv4 and IPv6 addresses, how long they may be used (ttl,
 * seconds from requestTime) and the addresses in the order they are to be tried (availableIps).
 * A "score" answer has its addresses ordered by measured round trip time before use; while that
 * runs the entry is pending.
 */
public class DomainInfo {

    private String host;
    private List<String> ips = new ArrayList<>();
    private List<String> ipv6s = new ArrayList<>();
    private long ttl;
    private boolean score;
    private String scorePrefer;
    private String netType;
    private long requestTime;
    private List<String> availableIps = new ArrayList<>();
    private boolean pending;

    public DomainInfo() {
    }

    public DomainInfo(DomainInfo other) {
        this.host = other.host;
        this.ips = new ArrayList<>(other.ips);
        this.ipv6s = new ArrayList<>(other.ipv6s);
        this.ttl = other.ttl;
        this.score = other.score;
        this.scorePrefer = other.scorePrefer;
        this.netType = other.netType;
        this.requestTime = other.requestTime;
        this.availableIps = new ArrayList<>(other.availableIps);
        this.pending = other.pending;
    }

    /**
     * Reads a server answer {"dns":[{"host","ips":[],"ipv6s":[],"ttl","score","scorePrefer"}]};
     * null when it cannot be read.
     */
    public static List<DomainInfo> parseDomainInfoList(String response, String netType) {
        try {
            JSONArray array = new JSONObject(response).getJSONArray("dns");
            List<DomainInfo> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                DomainInfo info = new DomainInfo();
                info.host = item.getString("host");
                info.ips = toList(item.optJSONArray("ips"));
                info.ipv6s = toList(item.optJSONArray("ipv6s"));
                info.ttl = item.optLong("ttl");
                info.score = item.optBoolean("score");
                info.scorePrefer = item.optString("scorePrefer", "ipv4");
                info.netType = netType;
                info.requestTime = now;
                list.add(info);
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }

    private static List<String> toList(JSONArray array) {
        List<String> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    public String getHost() {
        return host;
    }

    public List<String> getIps() {
        return ips;
    }

    public List<String> getIpv6s() {
        return ipv6s;
    }

    public long getTtl() {
        return ttl;
    }

    public boolean isScore() {
        return score;
    }

    public String getScorePrefer() {
        return scorePrefer;
    }

    public String getNetType() {
        return netType;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    /** This answer in the server's form, as parseDomainInfoList reads it. */
    public String toAnswer() {
        try {
            JSONObject item = new JSONObject().put("host", host).put("ips", new JSONArray(ips))
                    .put("ipv6s", new JSONArray(ipv6s)).put("ttl", ttl).put("score", score)
                    .put("scorePrefer", scorePrefer);
            return new JSONObject().put("dns", new JSONArray().put(item)).toString();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isCacheExpires() {
        return System.currentTimeMillis() > requestTime + ttl * 1000L;
    }

    /** True when the answer holds no address to use. */
    public boolean isUseless() {
        return ips.isEmpty() && ipv6s.isEmpty();
    }

    /** True while the addresses are being scored. */
    public boolean isWaiting() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public List<String> getAvailableIps() {
        return availableIps;
    }

    public void setAvailableIps(List<String> availableIps) {
        this.availableIps = availableIps == null ? new ArrayList<String>() : new ArrayList<>(availableIps);
    }

    public void mergeIpv4Result() {
        addAll(ips);
    }

    public void mergeIpv6Result() {
        addAll(ipv6s);
    }

    /** Adds the addresses the system resolver gives for the host behind the HttpDNS ones. */
    public void mergeLocalDNSResult() {
        try {
            List<String> local = new ArrayList<>();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                local.add(address.getHostAddress());
            }
            addAll(local);
        } catch (Exception ignored) {
        }
    }

    private void addAll(List<String> list) {
        for (String ip : list) {
            if (!availableIps.contains(ip)) {
                availableIps.add(ip);
            }
        }
    }

    @Override
    public String toString() {
        return "DomainInfo{" + host + ", ips=" + ips + ", ipv6s=" + ipv6s + ", ttl=" + ttl + ", available=" + availableIps + "}";
    }
}
