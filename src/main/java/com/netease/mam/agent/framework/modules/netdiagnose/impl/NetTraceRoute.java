package com.netease.mam.agent.framework.modules.netdiagnose.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traceroute built on ping with a growing ttl: each hop is the address that answers "time to
 * live exceeded", until the host itself answers or 30 hops are passed. Runs on the caller's
 * thread and reports before it returns.
 */
public final class NetTraceRoute {

    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("(?i)from ([^ :]+)");
    private static final NetTraceRoute INSTANCE = new NetTraceRoute();

    public interface TraceRouteListener {
        void onTraceFailed();

        void onTraceSuccess(String result);
    }

    public static NetTraceRoute getInstance() {
        return INSTANCE;
    }

    public void startTraceRoute(String host, TraceRouteListener listener) {
        if (host == null || host.isEmpty()) {
            listener.onTraceFailed();
            return;
        }
        StringBuilder result = new StringBuilder();
        for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
            String out = NetPing.exec("ping -c 1 -W 1 -t " + ttl + " " + host);
            Matcher matcher = FROM.matcher(out);
            String hop = matcher.find() ? matcher.group(1) : "*";
            result.append(ttl).append("  ").append(hop).append('\n');
            if (out.contains("bytes from")) {
                break;
            }
        }
        if (result.length() == 0) {
            listener.onTraceFailed();
        } else {
            listener.onTraceSuccess(result.toString());
        }
    }
}
