/*
 * Runs the probes for one diagnosis request and packs their output into a NetDiagnoseRecord.
 * diagno picks ping, traceroute, name-server lookup or all three from the request type, and times
 * the run. When ping text is present, it grades the network Good or Bad from delay, deviation,
 * loss and TTL. One shared instance comes from the holder class, and traceroute text passes
 * through the instance field tracerouteResult, which diagno resets at the start of each run.
 */
package com.netease.mam.agent.framework.modules.netdiagnose.impl;

import android.text.TextUtils;
import android.util.Log;

import com.netease.mam.agent.framework.modules.netdiagnose.DiagnoseInfo;
import com.netease.mam.agent.framework.modules.netdiagnose.DiagnoseRequest;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnose;
import com.netease.mam.agent.framework.modules.netdiagnose.NetDiagnoseRecord;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NetDiagnoseService {
    private static final Pattern PING_RTT_RESULT_PATTERN = Pattern.compile("rtt min/avg/max/mdev = (.+)/(.+)/(.+)/(.+) ms");
    private static final Pattern PING_LOSS_RATE_RESULT_PATTERN = Pattern.compile("received, (\\d+)% packet loss,");
    /**
     * Written by getTraceroute and read back by diagno; it belongs to the shared instance, not to
     * a single call.
     */
    private String tracerouteResult;
    private static final Pattern PING_TTL_RESULT_PATTERN = Pattern.compile("ttl=(\\d+) ");
    /**
     * Grading thresholds for extractPingResult. A run is Bad when average delay exceeds 50 ms and
     * deviation exceeds 15 ms together, when any packet is lost, or when the first TTL seen is
     * below 45.
     */
    private static final double NETWORK_DELAY_THRESHOLD = 50.0;
    private static final double NETWORK_MDEV_THRESHOLD = 15.0;
    private static final int NETWORK_LOSS_RATE_THRESHOLD = 0;
    private static final int NETWORK_TTL_THRESHOLD = 45;
    private static final int PING_COUNT = 10;
    private static final String NETWORK_STATUS_GOOD = "Good";
    private static final String NETWORK_STATUS_BAD = "Bad";
    private static final String NETWORK_ACCESS_DENIED = "network access is not allow by client，maybe wifi only or free data user ！";
    private static NetDiagnoseService instance;

    private NetDiagnoseService() {}

    public static class HolderClass {
        private final static NetDiagnoseService instance = new NetDiagnoseService();
    }

    public static NetDiagnoseService getInstance() {
        return instance = HolderClass.instance;
    }

    /**
     * Starts at Good, and any failed rule makes it Bad. Example: "rtt min/avg/max/mdev =
     * 20.1/60.5/90.2/18.3 ms" gives 60.5 > 50 and 18.3 > 15, so Bad; the same average with mdev
     * 9.0 passes this rule.
     */
    private static String extractPingResult(String pingResult) {
        String networkStatus = NETWORK_STATUS_GOOD;
        Matcher matcher = PING_RTT_RESULT_PATTERN.matcher(pingResult);

        double avgDelay = 0.0;
        double mdev = 0.0;
        // Without an rtt summary both values stay 0.0, so this rule cannot mark Bad. A non-numeric
        // group makes Double.valueOf throw NumberFormatException.
        if (matcher.find()) {
            avgDelay = Double.valueOf(matcher.group(2));
            mdev = Double.valueOf(matcher.group(4));
        }
        if (avgDelay > NETWORK_DELAY_THRESHOLD && mdev > NETWORK_MDEV_THRESHOLD) {
            networkStatus = NETWORK_STATUS_BAD;
        }

        Matcher lossRateMatcher = PING_LOSS_RATE_RESULT_PATTERN.matcher(pingResult);
        int lossRate = 0;
        // "received, 10% packet loss," yields 10, which is above 0, so Bad. A missing loss line
        // counts as 0%.
        if (lossRateMatcher.find()) {
            lossRate = Integer.valueOf(lossRateMatcher.group(1));
        }
        if (lossRate > NETWORK_LOSS_RATE_THRESHOLD) {
            networkStatus = NETWORK_STATUS_BAD;
        }

        Matcher ttlMatcher = PING_TTL_RESULT_PATTERN.matcher(pingResult);
        int ttl = 0;
        // Only the first ttl= match is read. If there is none, ttl stays 0, which is below 45, so
        // output with no reply line is graded Bad.
        if (ttlMatcher.find()) {
            ttl = Integer.valueOf(ttlMatcher.group(1));
        }
        if (ttl < NETWORK_TTL_THRESHOLD) {
            networkStatus = NETWORK_STATUS_BAD;
        }
        return networkStatus;
    }

    NetDiagnoseRecord diagno(DiagnoseInfo info) {
        String nsinfo = "";
        String pingResult = "";
        // Without this reset, the shared field would still hold the previous run's traceroute text
        // whenever this run skips traceroute.
        tracerouteResult = "";
        DiagnoseRequest request = info.getDiagnoseRequest();
        String diagnoType = request.getDiagnoseTarget();
        NetDiagnoseRecord resultRecord = new NetDiagnoseRecord();
        resultRecord.setDiagnoseStart(System.currentTimeMillis());
        resultRecord.setDomain(request.getHost());
        resultRecord.setNetEnvironment(info.netEnvironment);
        resultRecord.setDiagnoseReason(info.reason);
        resultRecord.setDiagnoseIp(request.getServerIp());
        resultRecord.setProxy(request.isProxy());
        switch (info.type) {
            case PING:
                pingResult = getPingResultUseJava(diagnoType);
                break;
            case TRACEROUTE:
                getTraceroute(diagnoType);
                break;
            case NSINFO:
                nsinfo = getNsInfo();
                break;
            // Any other type runs all three probes in the order traceroute, ping, name-server, so
            // the end time covers all of them.
            default:
                getTraceroute(diagnoType);
                pingResult = getPingResultUseJava(diagnoType);
                nsinfo = getNsInfo();
                break;
        }
        resultRecord.setDiagnoseEnd(System.currentTimeMillis());
        resultRecord.setNsinfo(nsinfo);
        resultRecord.setPingResult(pingResult);
        resultRecord.setTraceRouteResult(tracerouteResult);
        // Skipped for empty ping text and for the denial message, leaving networkState null;
        // TRACEROUTE and NSINFO runs therefore get no grade.
        if(!TextUtils.isEmpty(pingResult) && !pingResult.equals(NETWORK_ACCESS_DENIED))
            resultRecord.setNetworkState(extractPingResult(pingResult));
        return resultRecord;
    }

    /**
     * Exceptions are turned into a text result starting with "can't get nsInfo", with a separate
     * wording for IOException.
     */
    private String getNsInfo() {
        String nsInfo = "";
        try {
            nsInfo = NetDiagnose.getNsInfo();
        } catch (IOException e) {
            nsInfo = "can't get nsInfo: " + e.getMessage();
        } catch (Exception e) {
            nsInfo = "can't get nsInfo, client network limited : " + e.getMessage();
        }
        return nsInfo;
    }

    private static String getPingResultUseJava(String diagnoType) {
        if (!NetDiagnose.checkNetwork())
            return NETWORK_ACCESS_DENIED;
        // Sends PING_COUNT echo requests to the target.
        NetPing.PingTask pingTask = new NetPing.PingTask(diagnoType, PING_COUNT);
        String pingResult = NetPing.execPing(pingTask);
        String ipPattern = "(?<=from ).*(?=: icmp_seq=1 ttl=)";
        Matcher pingMatcher = Pattern.compile(ipPattern).matcher(pingResult);
        // Empty output cannot match, so only empty output gets the fallback text. Non-empty output
        // is returned whether or not it matches.
        if (pingMatcher.find() == false && pingResult.length() == 0)
            pingResult += "unknown host or network error\n";
        return pingResult;
    }

    private void getTraceroute(String diagnoType) {
        if (!NetDiagnose.checkNetwork()) {
            tracerouteResult = NETWORK_ACCESS_DENIED;
            return;
        }
        TracerouteListener listener = new TracerouteListener();
        // The result is read as soon as startTraceRoute returns, so only callbacks made before
        // then are reflected.
        NetTraceRoute.getInstance().startTraceRoute(diagnoType, listener);
        tracerouteResult = listener.getTraceResult();
        Log.d("NetDiagnoService", "tracerouteResult = " + tracerouteResult);
    }

    private static class TracerouteListener implements NetTraceRoute.TraceRouteListener {
        private boolean mIsSuccess = false;
        private String mResult;

        public TracerouteListener() {
        }

        @Override
        public void onTraceFailed() {
            Log.d("NetTraceRoute", "onTraceFailed: ");
            mIsSuccess = false;
        }

        @Override
        public void onTraceSuccess(String result) {
            Log.d("NetTraceRoute", "onTraceSuccess: " + result);
            mResult = result;
            mIsSuccess = true;
        }

        public boolean checkResult() {
            return !TextUtils.isEmpty(mResult);
        }

        private String formatSuccessResult() {
            return mResult;
        }

        private String formatFailedResult() {
            return "";
        }

        /**
         * The marker depends only on whether non-empty text arrived. Success with "hops" yields
         * "hopstraceroute_end_success"; a failure or no callback yields "traceroute_end_failed"
         * alone.
         */
        public String getTraceResult() {
            String result = (mIsSuccess ? formatSuccessResult() : formatFailedResult());
            if (checkResult()) {
                result += "traceroute_end_success";
            } else {
                result += "traceroute_end_failed";
            }
            return result;
        }
    }
}
