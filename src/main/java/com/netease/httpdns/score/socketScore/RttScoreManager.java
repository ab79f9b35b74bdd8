/*
 * Times a TCP connect to port 80 for each address and uses the times to order scored answers. sort
 * picks the addresses the current IP stack can reach, measures them, orders them and publishes the
 * result through ResultNotifyService. Times are cached per network type, so each address is
 * measured once on a network until finishCurrentScore drops that network's map.
 */
package com.netease.httpdns.score.socketScore;

import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.ipc.ResultNotifyService;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.IpStackType;
import com.netease.httpdns.score.ScoreSort;
import com.netease.httpdns.util.NetworkUtil;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Measures how fast addresses answer (a TCP connect to port 80) and orders the addresses of
 * scored answers by it. Measurements are kept per network type until that network is left.
 */
public final class RttScoreManager {

    private static final int PORT = 80;
    /**
     * Addresses are measured one after another, so each unreachable one can add up to 2 seconds to
     * the calling thread.
     */
    private static final int TIMEOUT_MS = 2000;
    private static final RttScoreManager INSTANCE = new RttScoreManager();

    /**
     * Network type name, as NetworkUtil gives it, mapped to address and connect time in ms (-1
     * when unreachable).
     */
    private final Map<String, Map<String, Long>> rttsByNetwork = new ConcurrentHashMap<>();
    private volatile DetectIpsListener detectIpsListener;

    public static RttScoreManager getInstance() {
        return INSTANCE;
    }

    /** Orders the answer's addresses by round trip time and puts it into use. */
    public void sort(DomainInfo info) {
        List<String> ips = new ArrayList<>();
        IpStackType type = ServerCacheManager.getInstance().getCurrentIpStackType();
        // IPv4 unless the network is IPv6 only, IPv6 unless it is IPv4 only. For
        // NETWORK_IPV4_AND_IPV6 or a null type, both are taken, IPv4 first.
        if (type != IpStackType.NETWORK_IPV6) {
            ips.addAll(info.getIps());
        }
        if (type != IpStackType.NETWORK_IPV4) {
            ips.addAll(info.getIpv6s());
        }
        Map<String, Long> rtts = measure(ips);
        // Until ScoreSort.init has run, the addresses keep their HttpDNS order even though they
        // were measured.
        info.setAvailableIps(ScoreSort.getInstance().isInitialized() ? ScoreSort.getInstance().sort(ips, rtts) : ips);
        // Cleared before notifying, so the copy that gets cached and broadcast is no longer marked
        // waiting.
        info.setPending(false);
        ResultNotifyService.getInstance().notifyDomainResult(info);
    }

    /** Forgets the measurements made on the network that was left. */
    public void finishCurrentScore(String networkType) {
        // A null type is ignored, and an unknown one removes nothing.
        if (networkType != null) {
            rttsByNetwork.remove(networkType);
        }
    }

    public void detectIps(List<String> ips, DetectIpsListener listener) {
        // A null list is measured as empty; the listener is still called, with an empty map.
        Map<String, Long> rtts = measure(ips == null ? new ArrayList<String>() : ips);
        // A listener passed to the call takes precedence over the one set with
        // setDetectIpsListener.
        DetectIpsListener target = listener != null ? listener : detectIpsListener;
        if (target != null) {
            target.onIpsDetected(rtts);
        }
    }

    public void setDetectIpsListener(DetectIpsListener listener) {
        this.detectIpsListener = listener;
    }

    public void removeDetectIpsListener() {
        this.detectIpsListener = null;
    }

    private Map<String, Long> measure(List<String> ips) {
        String network = NetworkUtil.getNetworkType();
        Map<String, Long> known = rttsByNetwork.get(network);
        // The first measurement on a new network type creates that network's map.
        if (known == null) {
            known = new ConcurrentHashMap<>();
            rttsByNetwork.put(network, known);
        }
        Map<String, Long> result = new HashMap<>();
        for (String ip : ips) {
            Long rtt = known.get(ip);
            // A cached value, including -1, is reused, so an unreachable address is not retried
            // until this network's map is dropped.
            if (rtt == null) {
                rtt = connectTime(ip);
                known.put(ip, rtt);
            }
            result.put(ip, rtt);
        }
        return result;
    }

    private static long connectTime(String ip) {
        // The time also covers creating the socket; try-with-resources closes it whether or not
        // the connect succeeds.
        long start = System.currentTimeMillis();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, PORT), TIMEOUT_MS);
            return System.currentTimeMillis() - start;
        } catch (Exception e) {
            // Any failure, a timeout included, is recorded as -1, which ScoreSort orders last.
            return -1;
        }
    }
}
