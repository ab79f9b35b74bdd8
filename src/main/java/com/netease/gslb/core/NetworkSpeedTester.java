/*
 * Measures the TCP connect time to each URL's host, running the probes in parallel. testSpeeds
 * hands one SpeedTask per URL to the singleton's four-thread pool, then waits on each Future in
 * turn and maps every URL to its elapsed milliseconds. Any failed probe is scored as the timeout,
 * the slowest possible value.
 */
package com.netease.gslb.core;

import android.os.SystemClock;

import com.netease.gslb.core.network.Logger;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetworkSpeedTester {

    public static final Logger LOG = Logger.getLogger("NetworkSpeedTester");

    public ExecutorService executor = null;

    public static volatile NetworkSpeedTester instance = null;

    public static Logger getLogger() {
        return LOG;
    }

    /**
     * 获取单例实例
     *
     * @return NetworkSpeedTester实例
     */
    public static NetworkSpeedTester getInstance() {
        if (instance == null) {
            // Double-checked locking on the volatile instance; the monitor is GslbClient.class,
            // which it shares with any other block synchronized on that class.
            synchronized (GslbClient.class) {
                if (instance == null) {
                    instance = new NetworkSpeedTester();
                }
            }
        }
        return instance;
    }


    public NetworkSpeedTester() {
        LOG.info("constructor");
        executor = Executors.newFixedThreadPool(4);
    }

    /**
     * 网络连接测速
     *
     * @param urls          url列表
     * @param timeoutMillis 超时时间，毫秒
     * @return 各url的连接耗时，毫秒
     */
    public Map<String, Integer> testSpeeds(List<String> urls, int timeoutMillis) {
        // Blocks until every probe finishes, and with more than four URLs the extra probes queue
        // in the pool. A URL listed twice is probed twice but reported once, because its first
        // Future is replaced in resultMap.
        Map<String, Future<Integer>> resultMap = new HashMap<String, Future<Integer>>();
        for (String url : urls) {
            Future<Integer> future = executor.submit(new SpeedTask(url, timeoutMillis));
            resultMap.put(url, future);
        }

        Map<String, Integer> results = new HashMap<String, Integer>();

        for (Map.Entry<String, Future<Integer>> entry : resultMap.entrySet()) {
            // Preset to the timeout so that a probe which throws, surfacing here as an
            // ExecutionException, still yields an entry, e.g. 3000 for timeoutMillis 3000.
            int speed = timeoutMillis;
            String url = null;
            try {
                //这里的结果url 都不应该是空的
                url = entry.getKey();
                Future<Integer> future = entry.getValue();
                speed = future.get();
            } catch (Exception e) {
                //测速失败时以超时时间为该地址结果
                LOG.error("exception:" + e);
                e.printStackTrace();

            }
            results.put(url, speed);
        }
        return results;
    }


    public static class SpeedTask implements Callable<Integer> {

        public final String url;
        public final int timeoutMillis;

        public SpeedTask(String url, int timeoutMillis) {
            this.url = url;
            this.timeoutMillis = timeoutMillis;
        }

        @Override
        public Integer call() throws Exception {
            NetworkSpeedTester.getLogger().info("(" + Integer.toHexString(hashCode()) + ") network speed test:" + url);

            int result = timeoutMillis;
            URL targetUrl = new URL(url);
            InetSocketAddress addr = null;
            // Only the host is taken from the URL: port 1935 for rtmp and 80 for every other
            // scheme.
            if ("rtmp".equals(targetUrl.getProtocol())) {
                addr = new InetSocketAddress(targetUrl.getHost(), 1935);
            } else {
                addr = new InetSocketAddress(targetUrl.getHost(), 80);
            }
            Socket s = new Socket();
            try {
                long ts = SystemClock.elapsedRealtime();
                // A failed or timed-out connect throws and skips the timing; the finally still
                // closes the socket, and testSpeeds records the timeout.
                s.connect(addr, timeoutMillis);

                if (s.isConnected()) {
                    long delta = SystemClock.elapsedRealtime() - ts;
                    result = (int) delta;
                }
            } finally {
                s.close();
            }

            // Clamps to the timeout, e.g. 3004 ms measured against timeoutMillis 3000 reports
            // 3000.
            if (result > timeoutMillis) {
                result = timeoutMillis;
            }

            NetworkSpeedTester.getLogger().info("(" + Integer.toHexString(hashCode()) + ") result:" + result);
            return result;

        }
    }


}
