/*
 * Records one page load. Its timing fields are set only through the nested Builder, which creates
 * the record up front and fills it in place; build() then adds the device's network facts and
 * returns that same instance. After building, only includeCount changes, through addIncludeCount,
 * as sampled-out records are folded in. Numbers that were never set stay 0 and strings null.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview.model;

import com.netease.mam.agent.framework.modules.netinformation.INetInformationModule;
import com.netease.mam.agent.util.MamAgentUtil;

/**
 * Timing of one page load in a WebView, taken from the page's performance data. The network
 * facts (network type, operator, wifi, dns server, client ip) are read when the record is built.
 */
public class NWebViewRecord {

    /**
     * The page url as given to the builder; the sampling strategy parses its host to choose a
     * rate.
     */
    private String url;
    private long startTime;
    private long duration;
    /**
     * fetchStart through responseEnd are stored exactly as the builder receives them; nothing here
     * checks their order or their units.
     */
    private long fetchStart;
    private long domainLookupStart;
    private long domainLookupEnd;
    private long connectStart;
    private long connectEnd;
    private long secureConnectionStart;
    private long requestStart;
    private long responseStart;
    private long responseEnd;
    private long transferSize;
    private long encodedBodySize;
    private long decodedBodySize;
    private long timestamp;
    /**
     * The status as given to the builder, 0 when never set; the sampling strategy treats 300 and
     * above as an error.
     */
    private int statusCode;
    private String errorMsg;
    /**
     * dnsServer and the network fields below are written only by build(), from the net information
     * module.
     */
    private String dnsServer;
    private int network;
    private String operator;
    private String wifiBssid;
    private String wifiSsid;
    private String clientIp;
    /** This record plus the sampled-out records folded into it. */
    private int includeCount = 1;

    public String getUrl() {
        return url;
    }

    public long getDuration() {
        return duration;
    }

    public long getFetchStart() {
        return fetchStart;
    }

    public long getDomainLookupStart() {
        return domainLookupStart;
    }

    public long getDomainLookupEnd() {
        return domainLookupEnd;
    }

    public long getConnectStart() {
        return connectStart;
    }

    public long getConnectEnd() {
        return connectEnd;
    }

    public long getSecureConnectionStart() {
        return secureConnectionStart;
    }

    public long getRequestStart() {
        return requestStart;
    }

    public long getResponseStart() {
        return responseStart;
    }

    public long getResponseEnd() {
        return responseEnd;
    }

    public long getTransferSize() {
        return transferSize;
    }

    public long getEncodedBodySize() {
        return encodedBodySize;
    }

    public long getDecodedBodySize() {
        return decodedBodySize;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getDnsServer() {
        return dnsServer;
    }

    public int getNetwork() {
        return network;
    }

    public String getOperator() {
        return operator;
    }

    public String getWifiBssid() {
        return wifiBssid;
    }

    public String getWifiSsid() {
        return wifiSsid;
    }

    public String getClientIp() {
        return clientIp;
    }

    public int getIncludeCount() {
        return includeCount;
    }

    /**
     * Adds to the count rather than replacing it: folding in a count of 3 onto a record that holds
     * 1 gives 4. A negative argument lowers the count.
     */
    public void addIncludeCount(int includeCount) {
        this.includeCount += includeCount;
    }

    /** The sampled-out records folded into this one. */
    public int getSamplingCount() {
        // With the starting count of 1 this gives 0; after four misses are folded in, includeCount
        // is 5 and this gives 4. The max keeps the result at 0 should includeCount ever fall below
        // 1.
        return Math.max(0, includeCount - 1);
    }

    /**
     * Each setter writes straight into the single record this builder made, so calling build()
     * twice returns the same object, and setters called after build() change a record that was
     * already handed out.
     */
    public static class Builder {

        private final NWebViewRecord record = new NWebViewRecord();

        public Builder url(String url) {
            record.url = url;
            return this;
        }

        public Builder startTime(long startTime) {
            record.startTime = startTime;
            return this;
        }

        public Builder duration(long duration) {
            record.duration = duration;
            return this;
        }

        public Builder fetchStart(long fetchStart) {
            record.fetchStart = fetchStart;
            return this;
        }

        public Builder domainLookupStart(long domainLookupStart) {
            record.domainLookupStart = domainLookupStart;
            return this;
        }

        public Builder domainLookupEnd(long domainLookupEnd) {
            record.domainLookupEnd = domainLookupEnd;
            return this;
        }

        public Builder connectStart(long connectStart) {
            record.connectStart = connectStart;
            return this;
        }

        public Builder connectEnd(long connectEnd) {
            record.connectEnd = connectEnd;
            return this;
        }

        public Builder secureConnectionStart(long secureConnectionStart) {
            record.secureConnectionStart = secureConnectionStart;
            return this;
        }

        public Builder requestStart(long requestStart) {
            record.requestStart = requestStart;
            return this;
        }

        public Builder responseStart(long responseStart) {
            record.responseStart = responseStart;
            return this;
        }

        public Builder responseEnd(long responseEnd) {
            record.responseEnd = responseEnd;
            return this;
        }

        public Builder transferSize(long transferSize) {
            record.transferSize = transferSize;
            return this;
        }

        public Builder encodedBodySize(long encodedBodySize) {
            record.encodedBodySize = encodedBodySize;
            return this;
        }

        public Builder decodedBodySize(long decodedBodySize) {
            record.decodedBodySize = decodedBodySize;
            return this;
        }

        public Builder timestamp(long timestamp) {
            record.timestamp = timestamp;
            return this;
        }

        public Builder statusCode(int statusCode) {
            record.statusCode = statusCode;
            return this;
        }

        public NWebViewRecord build() {
            // The network facts are read at build time, not when the load happened; without the
            // module they stay null or 0.
            INetInformationModule net = MamAgentUtil.getNetInformationModule();
            if (net != null) {
                record.network = net.getNetworkTypeInMobile();
                record.operator = net.getOperator();
                record.wifiBssid = net.getWifiBssidWithSafe();
                record.wifiSsid = net.getWifiSsidWithSafe();
                record.dnsServer = net.getDnsServer();
                record.clientIp = net.getClientIpv4();
            }
            return record;
        }
    }
}
