/*
 * Collects the measurements of one HTTP call in a single mutable record: URLs, headers, DNS and IP
 * details, byte counts, status, error state, phase timestamps and counters that are summed when
 * records are combined. Setting a URL derives an NUrlType and its handler from the latest URL, and
 * the report URL, cache key and DNS processing are passed on to that handler. The piling methods
 * store named timestamps in NCallRecordTime, and when setTime returns true the headers and error
 * state are cleared so the record can hold a new request. Redirects form a singly linked chain
 * through nextRedirectionCallRecord. Log helpers write to logMsg only while AgentLog is enabled.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.model;

import android.text.TextUtils;

import com.netease.android.extension.func.NFunc1;
import com.netease.mam.agent.framework.modules.collect.channel.network.CollectNetworkContainer;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.NUrlType;
import com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler.NUrlTypeHandler;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.TimestampUtil;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CallEntry is a type parameter here, not a class; it types the entry given to the constructor,
 * printed by toString, and the container field.
 */
public class NCallRecord<CallEntry> {

    /**
     * Grows only while AgentLog.LOG is enabled, and resetCallRecord never clears it, so its text
     * spans resets of the record.
     */
    private StringBuilder logMsg = new StringBuilder();

    private String httpLibraryName;

    private String originUrl;

    /**
     * Most recent URL given to updateLatestUrl; urlType and nUrlTypeHandler are recomputed from
     * this value each time it changes.
     */
    private String latestUrl;

    /**
     * Held as a long, although setHashCode takes an int that is widened on assignment.
     */
    private long hashCode;

    private NUrlType urlType;

    private String protocolVersion;

    /**
     * Both header maps start non-null, and their setters swap null for an empty map.
     * resetCallRecord clears them in place, so a map handed to a setter is emptied too.
     */
    private HashMap<String, String> requestHeaders = new HashMap<>();

    private HashMap<String, String> responseHeaders = new HashMap<>();

    private String dnsServerIp;

    private String httpDnsClientIp;

    private int httpDnsClientCline;

    private List<String> dnsServerIps = new ArrayList<>();

    private int dnsNumber;

    /**
     * Incremented by setError for each UnknownHostException and set back to zero only by
     * resetCallRecord.
     */
    private int dnsFailNumber;

    private long requestSendByteCount;

    private long responseReceiveByteCount;

    private int statusCode;

    private List<String> ips = new ArrayList<>();

    private String serverIp;

    private String operator;

    private String ssid;

    private String bssid;

    private String cname;

    private String vendor;

    private String clientIp;

    private boolean useHttpProxy;

    private boolean useVPN;

    private boolean connected;

    private long errorTime;

    /**
     * 0 means no error; setError stores -1001 for an unknown host and -1000 for any other
     * throwable. isError checks for a negative value.
     */
    private int errorCode;

    private String errorMsg;

    private Throwable throwable;

    private String errorCallStack;

    private int errorIndex;

    private boolean isHttpDns;

    private int httpDnsType;

    private NCallRecordTime callRecordTime = new NCallRecordTime();

    private int network;

    private String unknownNetwork;

    private CallEntry callEntry;

    /**
     * Next record in the redirect chain; null marks the end of the chain.
     */
    private NCallRecord<CallEntry> nextRedirectionCallRecord;

    private int networkIndex;

    private int samplingRate;

    private boolean samplingHint = true;

    /**
     * Starts at 1, so getSamplingCount, which subtracts one, gives 0 for a record that nothing has
     * been merged into.
     */
    private int includeCount = 1;

    private int processId;

    private String samplePeriod;

    /**
     * The total fields from here on are accumulators: set replaces a value and add sums into it,
     * with no overflow check, so the int totals wrap if they grow too large.
     */
    private long totalRrtTime;

    private long totalRequestTime;

    private long totalDnsTime;

    private int totalDnsOfExclusiveZero;

    private int totalOfAllCount;

    /**
     * Null whenever urlType is null; every method that delegates to it checks for null first.
     */
    private NUrlTypeHandler nUrlTypeHandler;

    private int accumulatorTotalCount;

    private CollectNetworkContainer<CallEntry> collectNetworkContainer;

    private String tlsVersion;

    /**
     * Explicit flag only; isReuseConnection also infers reuse from the timings when this flag is
     * false.
     */
    private boolean isReuseConnection;

    private String diagnoseTarget;

    private int connectFd;

    public NCallRecord(CallEntry callEntry) {
        super();
        this.callEntry = callEntry;
    }

    /**
     * If latestUrl is still empty, the origin URL also becomes the latest URL, which derives the
     * URL type. For example, setOriginUrl("u1") on a new record sets both fields to "u1".
     */
    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
        if (TextUtils.isEmpty(latestUrl)) {
            this.updateLatestUrl(originUrl);
        }
    }

    /**
     * The first URL seen fills originUrl if it is empty, so calling this before setOriginUrl still
     * records an origin. A URL equal to the current one (TextUtils.equals also handles null) is
     * ignored and the handler is not rebuilt. Setting "a" twice creates one handler.
     */
    public void updateLatestUrl(String latestUrl) {
        if (TextUtils.isEmpty(this.originUrl)) {
            this.originUrl = latestUrl;
        }
        if (!TextUtils.equals(this.latestUrl, latestUrl)) {
            if (AgentLog.LOG.isEnabled()) {
                AgentLog.LOG.log("[NCallRecord]setUrl, set or update url");
            }
            this.latestUrl = latestUrl;
            // matchType may give null, and then no handler exists and getReportUrl falls back to
            // latestUrl.
            this.urlType = NUrlType.matchType(latestUrl);
            // latestUrl is assigned first, so the record passed to the handler factory already
            // carries the new URL.
            this.nUrlTypeHandler = null == this.urlType ? null : (NUrlTypeHandler) this.urlType.getCreateNUrlTypeHandlerFunc().call(this);
        } else if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.log("[NCallRecord]setUrl, equals and ignored");
        }
    }

    /**
     * A null throwable is ignored and leaves any earlier error unchanged. The message is the class
     * name, a pipe, then getMessage(); string concatenation writes a null message as "null".
     */
    public void setError(Throwable e) {
        if (e == null) {
            return;
        }

        this.throwable = e;
        this.errorTime = TimestampUtil.currentTimeMillis();
        this.errorMsg = e.getClass().getName() + "|" + e.getMessage();

        // set up record
        if (e instanceof UnknownHostException) {
            // This counter grows over repeated calls, so two unknown-host errors before a reset
            // give 2.
            this.dnsFailNumber += 1;
            this.errorCode = -1001;
        } else {
            this.errorCode = -1000;
        }
    }

    /**
     * Reuse is taken as true when it was flagged, or when the response has finished with zero DNS
     * time and zero TCP connect time. For example, end time 1200 with DNS 0 and TCP 0 gives true,
     * but DNS 15 gives false. A response end time of 0 always gives false unless the flag is set.
     */
    public boolean isReuseConnection() {
        if (isReuseConnection) {
            return true;
        }

        return this.callRecordTime.getResponseEndTime() > 0
                && 0L == this.callRecordTime.getDnsTime()
                && 0L == this.callRecordTime.getTcpConnectTime();
    }

    public void setReuseConnection(boolean reuseConnection) {
        this.isReuseConnection = reuseConnection;
    }

    /**
     * Uses the handler's report URL when a URL type matched, and otherwise the raw latest URL.
     */
    public String getReportUrl() {
        return ((null == this.nUrlTypeHandler) ? this.latestUrl : this.nUrlTypeHandler.getReportUrl());
    }

    /**
     * Does nothing when no handler exists, so it is safe to call before a URL is set.
     */
    public void dispatchProcessDns() {
        if (null == this.nUrlTypeHandler) {
            return;
        }
        this.nUrlTypeHandler.processDns();
    }

    /**
     * Prefixes the message with the milliseconds elapsed since fetchStartTime, for example fetch
     * start 1000 and now 1250 give "[250 ms] - msg". No newline is added; chain appendN for one.
     * When fetchStartTime reads as zero, the prefix is the full current millisecond clock.
     */
    public NCallRecord<CallEntry> appendLogMsgWithTime(String msg) {
        if (AgentLog.LOG.isEnabled()) {
            long fetchTime = this.callRecordTime.getTimeOrZero("fetchStartTime");
            this.logMsg.append("[").append(System.currentTimeMillis() - fetchTime).append(" ms]")
                    .append(" - ").append(msg);
        }
        return this;
    }

    public NCallRecord<CallEntry> appendLogMsg(String msg) {
        if (AgentLog.LOG.isEnabled()) {
            this.logMsg.append(msg);
        }

        return this;
    }

    /**
     * The inner appendLogMsg checks the log switch again, so the outer check only skips the call.
     */
    public NCallRecord<CallEntry> appendN() {
        if (AgentLog.LOG.isEnabled()) {
            this.appendLogMsg("\n");
        }
        return this;
    }

    public NCallRecordTime getCallRecordTime() {
        return callRecordTime;
    }

    /**
     * The int is widened to long; getHashCode returns the same numeric value.
     */
    public void setHashCode(int hashCode) {
        this.hashCode = hashCode;
    }

    public void setHttpLibraryName(String httpLibraryName) {
        this.httpLibraryName = httpLibraryName;
    }

    public String getDiagnoseTarget() {
        return diagnoseTarget;
    }

    public void setDiagnoseTarget(String diagnoseTarget) {
        this.diagnoseTarget = diagnoseTarget;
    }

    public String getTlsVersion() {
        return tlsVersion;
    }

    public void setTlsVersion(String tlsVersion) {
        this.tlsVersion = tlsVersion;
    }

    public void setResponseReceiveByteCount(long responseReceiveByteCount) {
        this.responseReceiveByteCount = responseReceiveByteCount;
    }

    /**
     * Stores the list reference as given, null included, unlike the header setters, which replace
     * null.
     */
    public void setIps(List<String> ips) {
        this.ips = ips;
    }

    public List<String> getIps() {
        return ips;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public void setUseHttpProxy(boolean useHttpProxy) {
        this.useHttpProxy = useHttpProxy;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setRequestSendByteCount(long requestSendByteCount) {
        this.requestSendByteCount = requestSendByteCount;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Null becomes a fresh empty map so later lookups and clears never hit null.
     */
    public void setRequestHeaders(HashMap<String, String> requestHeaders) {
        this.requestHeaders = requestHeaders == null ? new HashMap<String, String>() : requestHeaders;
    }

    public void setResponseHeaders(HashMap<String, String> responseHeaders) {
        this.responseHeaders = responseHeaders == null ? new HashMap<String, String>() : responseHeaders;
    }

    public StringBuilder getLogMsg() {
        return logMsg;
    }

    public String getHttpLibraryName() {
        return httpLibraryName;
    }

    public String getLatestUrl() {
        return this.latestUrl;
    }

    public long getHashCode() {
        return this.hashCode;
    }

    public boolean isUseHttpProxy() {
        return useHttpProxy;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public HashMap<String, String> getRequestHeaders() {
        return requestHeaders;
    }

    public HashMap<String, String> getResponseHeaders() {
        return responseHeaders;
    }

    public String getDnsServerIp() {
        return dnsServerIp;
    }

    public void setDnsServerIp(String dnsServerIp) {
        this.dnsServerIp = dnsServerIp;
    }

    public int getDnsNumber() {
        return dnsNumber;
    }

    public void addDnsNumber() {
        this.dnsNumber++;
    }

    public int getDnsFailNumber() {
        return dnsFailNumber;
    }

    public long getRequestSendByteCount() {
        return requestSendByteCount;
    }

    public long getResponseReceiveByteCount() {
        return responseReceiveByteCount;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getNetwork() {
        return network;
    }

    public void setNetwork(int network) {
        this.network = network;
    }

    public String getUnknownNetwork() {
        return unknownNetwork;
    }

    public void setUnknownNetwork(String unknownNetwork) {
        this.unknownNetwork = unknownNetwork;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public String getErrorCallStack() {
        return errorCallStack;
    }

    public void setErrorCallStack(String errorCallStack) {
        this.errorCallStack = errorCallStack;
    }

    public long getErrorTime() {
        return errorTime;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getProcessId() {
        return processId;
    }

    public void setProcessId(int processId) {
        this.processId = processId;
    }

    public boolean isHttpDns() {
        return isHttpDns;
    }

    public void setHttpDns(boolean httpDns) {
        isHttpDns = httpDns;
    }

    public int getHttpDnsType() {
        return httpDnsType;
    }

    public void setHttpDnsType(int httpDnsType) {
        this.httpDnsType = httpDnsType;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getHttpDnsClientIp() {
        return httpDnsClientIp;
    }

    public void setHttpDnsClientIp(String httpDnsClientIp) {
        this.httpDnsClientIp = httpDnsClientIp;
    }

    public int getHttpDnsClientCline() {
        return httpDnsClientCline;
    }

    public void setHttpDnsClientCline(int httpDnsClientCline) {
        this.httpDnsClientCline = httpDnsClientCline;
    }

    public List<String> getDnsServerIps() {
        return dnsServerIps;
    }

    public NCallRecord<CallEntry> getNextRedirectionCallRecord() {
        return this.nextRedirectionCallRecord;
    }

    /**
     * Replaces any earlier link, so a record that was already attached further down the chain is
     * dropped from it.
     */
    public void setNextRedirectionCallRecord(NCallRecord nextRedirectionCallRecord) {
        this.nextRedirectionCallRecord = nextRedirectionCallRecord;
    }

    public int getNetworkIndex() {
        return networkIndex;
    }

    public void setNetworkIndex(int networkIndex) {
        this.networkIndex = networkIndex;
    }

    public int getErrorIndex() {
        return errorIndex;
    }

    public void setErrorIndex(int errorIndex) {
        this.errorIndex = errorIndex;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }

    public boolean isSamplingHint() {
        return samplingHint;
    }

    public void setSamplingHint(boolean samplingHint) {
        this.samplingHint = samplingHint;
    }

    /**
     * True for any nonzero error code or any status of 300 or more. Status 204 with code 0 gives
     * false; code -1000 with status 0 gives true.
     */
    public boolean isRequestLeast300Error() {
        return this.errorCode != 0 || this.statusCode >= 300;
    }

    /**
     * Looks only at the error code, so a 500 status with error code 0 does not count as an error
     * here.
     */
    public boolean isError() {
        return this.errorCode < 0;
    }

    public long getTotalRrtTime() {
        return totalRrtTime;
    }

    public void setTotalRrtTime(long totalRrtTime) {
        this.totalRrtTime = totalRrtTime;
    }

    /**
     * Adds to the running total instead of replacing it; use setTotalRrtTime to start over.
     */
    public void addTotalRrtTime(long totalRrtTime) {
        this.totalRrtTime += totalRrtTime;
    }

    public long getTotalRequestTime() {
        return totalRequestTime;
    }

    public void setTotalRequestTime(long totalRequestTime) {
        this.totalRequestTime = totalRequestTime;
    }

    public void addTotalRequestTime(long totalRequestTime) {
        this.totalRequestTime += totalRequestTime;
    }

    public long getTotalDnsTime() {
        return totalDnsTime;
    }

    public void setTotalDnsTime(long totalDnsTime) {
        this.totalDnsTime = totalDnsTime;
    }

    public void addTotalDnsTime(long totalDnsTime) {
        this.totalDnsTime += totalDnsTime;
    }

    public int getTotalOfAllCount() {
        return totalOfAllCount;
    }

    public void setTotalOfAllCount(int totalOfAllCount) {
        this.totalOfAllCount = totalOfAllCount;
    }

    /**
     * The count is added, so merging records with counts 3 and 2 leaves 5.
     */
    public void addTotalOfAllCount(int totalOfAllCount) {
        this.totalOfAllCount += totalOfAllCount;
    }

    public int getTotalDnsOfExclusiveZero() {
        return totalDnsOfExclusiveZero;
    }

    public void setTotalDnsOfExclusiveZero(int totalDnsOfExclusiveZero) {
        this.totalDnsOfExclusiveZero = totalDnsOfExclusiveZero;
    }

    public void addTotalDnsOfExclusiveZero(int totalDnsOfExclusiveZero) {
        this.totalDnsOfExclusiveZero += totalDnsOfExclusiveZero;
    }

    public int getAccumulatorTotalCount() {
        return accumulatorTotalCount;
    }

    public void setAccumulatorTotalCount(int accumulatorTotalCount) {
        this.accumulatorTotalCount = accumulatorTotalCount;
    }

    public void addAccumulatorTotalCount(int accumulatorTotalCount) {
        this.accumulatorTotalCount += accumulatorTotalCount;
    }

    public CollectNetworkContainer<CallEntry> getCollectNetworkContainer() {
        return collectNetworkContainer;
    }

    public void setCollectNetworkContainer(CollectNetworkContainer<CallEntry> collectNetworkContainer) {
        this.collectNetworkContainer = collectNetworkContainer;
    }

    public boolean isUseVPN() {
        return useVPN;
    }

    public void setUseVPN(boolean useVPN) {
        this.useVPN = useVPN;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getIncludeCount() {
        return includeCount;
    }

    public void setIncludeCount(int includeCount) {
        this.includeCount = includeCount;
    }

    /**
     * includeCount rises as records are folded into this one; getSamplingCount reads it minus one.
     */
    public void addIncludeCount(int includeCount) {
        this.includeCount += includeCount;
    }

    /**
     * Counts the records merged in besides this one: includeCount 5 gives 4, 1 gives 0, and a
     * value set below 1 is clamped to 0.
     */
    public int getSamplingCount() {
        return Math.max(0, this.includeCount - 1);
    }

    public String getSamplePeriod() {
        return samplePeriod;
    }

    public void setSamplePeriod(String samplePeriod) {
        this.samplePeriod = samplePeriod;
    }

    /**
     * Header names are matched case-insensitively by a linear scan. If several keys differ only in
     * case, the first one in HashMap iteration order wins. A null name, or no match, returns null.
     */
    public String getFromResponseHeader(final String name) {
        if (null == name) {
            return null;
        }

        for (Map.Entry<String, String> entry : this.responseHeaders.entrySet()) {
            if (name.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * @return cache key computed by the url type handler,
     * else, null.
     */
    public String getCacheKey() {
        // Null when no URL type matched, since no handler exists then.
        return null == this.nUrlTypeHandler ? null : this.nUrlTypeHandler.getCacheKey();
    }

    /**
     * Calls the callback on this record first and then on each redirect in order. The chain has to
     * end in null, because a link back to an earlier record would keep the loop running forever.
     */
    public void eachCallRecord(NFunc1<NCallRecord<CallEntry>> callback) {
        NCallRecord temp = this;
        while (temp != null) {
            callback.call(temp);
            temp = temp.nextRedirectionCallRecord;
        }
    }

    /**
     * Follows the links to the end of the chain; without redirects it returns this record itself.
     */
    public NCallRecord<CallEntry> getLatestCallRecord() {
        NCallRecord response = this;
        while (null != response.nextRedirectionCallRecord) {
            response = response.nextRedirectionCallRecord;
        }
        return response;
    }

    /**
     * Each piling method stores the current time under its own fixed key in NCallRecordTime, and
     * any of them can trigger a reset.
     */
    public void pilingFetchStartTime() {
        this.pilingTime("fetchStartTime");
    }

    public void pilingDnsStartTime() {
        this.pilingTime("dnsStartTime");
    }

    public void pilingDnsEndTime() {
        this.pilingTime("dnsEndTime");
    }

    public void pilingTcpConnectStartTime() {
        this.pilingTime("tcpConnectStartTime");
    }

    public void pilingTcpConnectEndTime() {
        this.pilingTime("tcpConnectEndTime");
    }

    public void pilingSecureConnectStartTime() {
        this.pilingTime("secureConnectStart");
    }

    public void pilingSecureConnectEndTime() {
        this.pilingTime("secureConnectEnd");
    }

    public void pilingConnectionAcquireTime() {
        this.pilingTime("connectionAcquireTime");
    }

    public void pilingRequestHeaderStartTime() {
        this.pilingTime("requestHeaderStartTime");
    }

    public void pilingRequestHeaderEndTime() {
        this.pilingTime("requestHeaderEndTime");
    }

    public void pilingRequestBodyStartTime() {
        this.pilingTime("requestBodyStartTime");
    }

    public void pilingRequestBodyEndTime() {
        this.pilingTime("requestBodyEndTime");
    }

    public void pilingResponseHeaderStartTime() {
        this.pilingTime("responseHeaderStartTime");
    }

    public void pilingResponseHeaderEndTime() {
        this.pilingTime("responseHeaderEndTime");
    }

    public void pilingResponseBodyStartTime() {
        this.pilingTime("responseBodyStartTime");
    }

    public void pilingResponseBodyEndTime() {
        this.pilingTime("responseBodyEndTime");
    }

    public void pilingResponseReadEndTime() {
        this.pilingTime("responseReadEndTime");
    }

    /**
     * The timestamp is stored before the reset, and resetCallRecord does not touch callRecordTime,
     * so the new time survives. Only a true result from setTime clears the record.
     */
    private void pilingTime(String pilingConstant) {
        final boolean reset = this.callRecordTime.setTime(pilingConstant, TimestampUtil.currentTimeMillis());
        if (!reset) {
            return;
        }

        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.log("[NCallRecord]pilingTime, a fresh request found. reset call record.");
        }

        this.resetCallRecord();
    }

    /**
     * Clears only the headers, error fields, DNS failure count and reuse flag. URLs, IPs, byte
     * counts, status, counters, the redirect link and logMsg are kept.
     */
    private void resetCallRecord() {
        // reset req and resp headers
        this.requestHeaders.clear();
        this.responseHeaders.clear();

        this.errorTime = 0L;
        this.errorCode = 0;
        this.errorMsg = null;
        this.errorCallStack = null;
        this.throwable = null;
        this.dnsFailNumber = 0;

        this.isReuseConnection = false;
    }

    public int getConnectFd() {
        return connectFd;
    }

    public void setConnectFd(int connectFd) {
        this.connectFd = connectFd;
    }

    /**
     * Printing nextRedirectionCallRecord calls its toString in turn, so the output covers the
     * whole remaining chain. getReportUrl may go through the handler.
     */
    @Override
    public String toString() {
        return "NCallRecord{" +
                "super=" + super.toString() +
                ", callEntry=" + callEntry +
                ", url='" + latestUrl + '\'' +
                ", urlType='" + urlType + '\'' +
                ", reportUrl='" + getReportUrl() + '\'' +
                ", errorTime=" + errorTime +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", throwable=" + throwable +
                ", errorCallStack='" + errorCallStack + '\'' +
                ", redirectionPrevCallRecord=" + nextRedirectionCallRecord +
                '}';
    }
}
