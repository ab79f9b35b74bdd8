/*
 * Serializes one network call record into the JSON text reported as HTTP data.
 * convertSerializableString reads the wrapped record field by field and writes each value under
 * its NCallRecordKey code. Some groups are written only when present or positive: error time, DNS
 * and connect timings, headers, DNS server list, sampling rate and HTTP DNS details. A redirection
 * is serialized recursively through a new instance and nested as an object. Any exception during
 * the walk is logged and turns the whole result into null instead of propagating.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network;

import android.text.TextUtils;

import com.netease.mam.agent.framework.modules.collect.channel.network.ext.NCallRecordKey;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecordTime;
import com.netease.mam.agent.framework.modules.report.ReportType;
import com.netease.mam.agent.framework.modules.report.reportable.AbstractReportable;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONCallRecordReportable extends AbstractReportable<NCallRecord> {

    /**
     * The record becomes this.obj, which is read only when convertSerializableString runs.
     */
    public JSONCallRecordReportable(NCallRecord obj) {
        super(obj);
    }

    @Override
    public ReportType getType() {
        // Always HTTP_DATA, whatever the record holds.
        return ReportType.HTTP_DATA;
    }

    @Override
    public String convertSerializableString() {
        // A null record throws on the first getter, lands in the catch and yields null.
        NCallRecord<?> netWorkReport = this.obj;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(NCallRecordKey.URL.code(), netWorkReport.getReportUrl());

            JSONArray ipJsonArray = new JSONArray();
            // getIps must not return null, or the loop throws and the whole record serializes to
            // null; an empty list still writes an empty array.
            for (String ip : netWorkReport.getIps()) {
                ipJsonArray.put(ip);
            }
            jsonObject.put(NCallRecordKey.IPS.code(), ipJsonArray);
            jsonObject.put(NCallRecordKey.STATUS_CODE.code(), netWorkReport.getStatusCode());
            jsonObject.put(NCallRecordKey.ERROR_CODE.code(), netWorkReport.getErrorCode());
            jsonObject.put(NCallRecordKey.ERROR_MSG.code(), netWorkReport.getErrorMsg());

            long errorTime = netWorkReport.getErrorTime();
            // An error time of zero or less means none was recorded, so the key is left out.
            if (errorTime > 0) {
                jsonObject.put(NCallRecordKey.ERROR_TIME.code(), errorTime);
            }

            jsonObject.put(NCallRecordKey.NETWORK.code(), netWorkReport.getNetwork());
            // Whether UNKNOWN_NETWORK and OPERATOR are written depends on the record's own
            // values, and the values written come from the record.
            if (netWorkReport.getUnknownNetwork() != null) {
                jsonObject.put(NCallRecordKey.UNKNOWN_NETWORK.code(), netWorkReport.getUnknownNetwork());
            }
            if (!TextUtils.isEmpty(netWorkReport.getOperator())) {
                jsonObject.put(NCallRecordKey.OPERATOR.code(), netWorkReport.getOperator());
            }
            NCallRecordTime callRecordTime = netWorkReport.getCallRecordTime();
            // Fetch start is written unconditionally, whatever value getTimeOrZero returns.
            jsonObject.put(NCallRecordKey.FETCH_START_TIME.code(), callRecordTime.getTimeOrZero("fetchStartTime"));
            long dnsEndTime = callRecordTime.getTimeOrZero("dnsEndTime");
            // DNS start, end and duration are written together only when the end time is positive;
            // a zero end leaves all three out even if a start exists.
            if (dnsEndTime > 0) {
                jsonObject.put(NCallRecordKey.DNS_START_TIME.code(), callRecordTime.getTimeOrZero("dnsStartTime"));
                jsonObject.put(NCallRecordKey.DNS_END_TIME.code(), dnsEndTime);
                jsonObject.put(NCallRecordKey.DNS_TIME.code(), callRecordTime.getDnsTime());
            }
            long connectStart = callRecordTime.getTimeOrZero("tcpConnectStartTime");
            // Two nested checks: a positive start writes CONNECT_START, and only a positive end as
            // well adds CONNECT_END and the TCP duration. Example: start 100 and end 0 writes only
            // the start.
            if (connectStart > 0) {
                jsonObject.put(NCallRecordKey.CONNECT_START.code(), connectStart);
                long connectEndTime = callRecordTime.getTimeOrZero("tcpConnectEndTime");
                if (connectEndTime > 0) {
                    jsonObject.put(NCallRecordKey.CONNECT_END.code(), connectEndTime);
                    jsonObject.put(NCallRecordKey.TCP_CONNECT_TIME.code(), callRecordTime.getTcpConnectTime());
                }
            }
            // The SSL and request and response timings below are written with no positivity check,
            // so unset values appear as whatever the getters return instead of being left out.
            jsonObject.put(NCallRecordKey.SSL_HAND_SHAKE_BEGIN.code(), callRecordTime.getTimeOrZero("secureConnectStart"));
            jsonObject.put(NCallRecordKey.SSL_HAND_SHAKE_END.code(), callRecordTime.getTimeOrZero("secureConnectEnd"));
            jsonObject.put(NCallRecordKey.REQUEST_START_TIME.code(), callRecordTime.getRequestStartTime());
            jsonObject.put(NCallRecordKey.REQUEST_END_TIME.code(), callRecordTime.getRequestEndTime());
            jsonObject.put(NCallRecordKey.FIRST_PACKAGE_TIME.code(), callRecordTime.getReceiveFirstPackageTime());
            jsonObject.put(NCallRecordKey.RESPONSE_START_TIME.code(), callRecordTime.getResponseStartTime());
            jsonObject.put(NCallRecordKey.RESPONSE_END_TIME.code(), callRecordTime.getResponseEndTime());
            jsonObject.put(NCallRecordKey.FINISH_HEADERS_TIME.code(), callRecordTime.getTimeOrZero("responseHeaderEndTime"));
            jsonObject.put(NCallRecordKey.READ_END_TIME.code(), callRecordTime.getTimeOrZero("responseReadEndTime"));
            jsonObject.put(NCallRecordKey.DNS_NUMBER.code(), netWorkReport.getDnsNumber());
            jsonObject.put(NCallRecordKey.DNS_FAIL_NUMBER.code(), netWorkReport.getDnsFailNumber());

            jsonObject.put(NCallRecordKey.SEND_BYTES.code(), netWorkReport.getRequestSendByteCount());
            jsonObject.put(NCallRecordKey.RECEIVED_BYTES.code(), netWorkReport.getResponseReceiveByteCount());
            // Redirect chains are walked recursively: the next record becomes its own JSON string,
            // which is parsed back into an object and nested under REDIRECTION, so each hop sits
            // inside the previous one.
            NCallRecord nextRedirectionCallRecord = netWorkReport.getNextRedirectionCallRecord();
            if (nextRedirectionCallRecord != null) {
                JSONCallRecordReportable jsonCallRecordReportable = new JSONCallRecordReportable(nextRedirectionCallRecord);
                JSONObject redirectionJsonObject = new JSONObject(jsonCallRecordReportable.convertSerializableString());
                jsonObject.put(NCallRecordKey.REDIRECTION.code(), redirectionJsonObject);
            }

            HashMap<String, String> requestHeaders = netWorkReport.getRequestHeaders();
            // A null or empty header map leaves the key out entirely instead of writing an empty
            // object.
            if (requestHeaders != null && requestHeaders.size() > 0) {
                JSONObject headerJsonObject = new JSONObject();
                Set<Map.Entry<String, String>> entries = requestHeaders.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    headerJsonObject.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(NCallRecordKey.REQUEST_HEADERS.code(), headerJsonObject);
            }
            HashMap<String, String> responseHeaders = netWorkReport.getResponseHeaders();
            // Response headers follow the same rule as request headers.
            if (responseHeaders != null && responseHeaders.size() > 0) {
                JSONObject headerJsonObject = new JSONObject();
                Set<Map.Entry<String, String>> entries = responseHeaders.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    headerJsonObject.put(entry.getKey(), entry.getValue());
                }
                jsonObject.put(NCallRecordKey.RESPONSE_HEADERS.code(), headerJsonObject);
            }

            jsonObject.put(NCallRecordKey.USE_HTTP_DNS.code(), netWorkReport.isHttpDns());
            // In org.json, put with a null value removes the key, so a null DNS server IP or
            // server IP does not appear in the output.
            jsonObject.put(NCallRecordKey.DNS_SERVER_IP.code(), netWorkReport.getDnsServerIp());
            jsonObject.put(NCallRecordKey.SERVER_IP.code(), netWorkReport.getServerIp());
            jsonObject.put(NCallRecordKey.USE_PROXY.code(), netWorkReport.isUseHttpProxy());

            jsonObject.put(NCallRecordKey.PROCESS_ID.code(), netWorkReport.getProcessId());
            jsonObject.put(NCallRecordKey.NETWORK_INDEX.code(), netWorkReport.getNetworkIndex());
            int errorIndex = netWorkReport.getErrorIndex();
            // Error index is written only when positive; zero and negative values leave it out.
            if (errorIndex > 0) {
                jsonObject.put(NCallRecordKey.ERROR_INDEX.code(), errorIndex);
            }

            JSONArray dnsSevers = new JSONArray();
            // The list must be non-null, since size() is called before any check; the array is
            // attached only when it holds at least one IP.
            List dnsServerIps = netWorkReport.getDnsServerIps();
            int length = dnsServerIps.size();
            if (length > 0) {
                for (Object ip : dnsServerIps) {
                    dnsSevers.put(ip);
                }
                jsonObject.put(NCallRecordKey.DNS_SERVER_IPS.code(), dnsSevers);
            }
            String protocolVersion = netWorkReport.getProtocolVersion();
            if (protocolVersion != null) {
                jsonObject.put(NCallRecordKey.PROTOCOL_VERSION.code(), protocolVersion);
            }
            //wifi
            jsonObject.put(NCallRecordKey.SSID.code(), netWorkReport.getSsid());
            jsonObject.put(NCallRecordKey.BSSID.code(), netWorkReport.getBssid());

            //vpn
            jsonObject.put(NCallRecordKey.USE_VPN.code(), netWorkReport.isUseVPN());

            int samplingRate = netWorkReport.getSamplingRate();
            // A sampling rate of zero or less is left out.
            if (samplingRate > 0) {
                jsonObject.put(NCallRecordKey.SAMPLING_RATE.code(), samplingRate);
            }

            String clientIp = netWorkReport.getClientIp();
            // Client IP is written for every record, whether it used HTTP DNS or not.
            jsonObject.put(NCallRecordKey.CLIENT_IP.code(), clientIp);
            // HTTP DNS details are written only for HTTP DNS records. A type of -1 or lower skips
            // type, cname and vendor, but the client IP is checked on its own. Example: type -1
            // with a client IP writes only client IP and client line.
            if (netWorkReport.isHttpDns()) {
                int httpDnsType = netWorkReport.getHttpDnsType();
                if (httpDnsType > -1) {
                    jsonObject.put(NCallRecordKey.HTTPDNS_TYPE.code(), httpDnsType);
                    String cname = netWorkReport.getCname();
                    if (cname != null) {
                        jsonObject.put(NCallRecordKey.CNAME.code(), cname);
                    }
                    String vendor = netWorkReport.getVendor();
                    if (vendor != null) {
                        jsonObject.put(NCallRecordKey.VENDOR.code(), vendor);
                    }
                }
                String httpClientIp = netWorkReport.getHttpDnsClientIp();
                // Client line is written only alongside a non-null client IP.
                if (httpClientIp != null) {
                    jsonObject.put(NCallRecordKey.HTTPDNS_CLIENT_IP.code(), httpClientIp);
                    //HTTP_DNS client_line
                    jsonObject.put(NCallRecordKey.HTTPDNS_CLIENT_LINE.code(), netWorkReport.getHttpDnsClientCline());
                }

            }
            String httpLibrary = netWorkReport.getHttpLibraryName();

            jsonObject.put(NCallRecordKey.HTTP_LIBRARY.code(), httpLibrary);

            String errorCallStack = netWorkReport.getErrorCallStack();
            if (errorCallStack != null) {
                jsonObject.put(NCallRecordKey.ERROR_CALL_STACK.code(), errorCallStack);
            }

            // CONNECTED is written only when the library name contains the lowercase text okhttp;
            // the match is case sensitive.
            if (httpLibrary != null && httpLibrary.contains("okhttp")) {
                boolean connected = netWorkReport.isConnected();
                jsonObject.put(NCallRecordKey.CONNECTED.code(), connected);
            }
            jsonObject.put(NCallRecordKey.IS_REUSE_CONNECTION.code(), netWorkReport.isReuseConnection());
            // Signal strength comes from the phone information module at conversion time, not from
            // the record, so it reflects the moment of serialization.
            jsonObject.put(NCallRecordKey.SIGNAL_INTENSITY.code(), MamAgentUtil.getPhoneInformationModule().getSignalStrength());
            int samplingCount = netWorkReport.getSamplingCount();
            jsonObject.put(NCallRecordKey.SAMPLING_COUNT.code(), samplingCount);
            String samplePeriod = netWorkReport.getSamplePeriod();
            if (samplePeriod != null) {
                jsonObject.put(NCallRecordKey.SAMPLE_PERIOD.code(), samplePeriod);
            }
            boolean isRequestLeast300Error = netWorkReport.isRequestLeast300Error();
            // The four running totals are written only when isRequestLeast300Error is false.
            if (!isRequestLeast300Error) {
                jsonObject.put(NCallRecordKey.TOTAL_RRT_TIME.code(), netWorkReport.getTotalRrtTime());
                jsonObject.put(NCallRecordKey.TOTAL_DNS_TIME.code(), netWorkReport.getTotalDnsTime());
                jsonObject.put(NCallRecordKey.TOTAL_OF_ALL_COUNT.code(), netWorkReport.getTotalOfAllCount());
                jsonObject.put(NCallRecordKey.TOTAL_DNS_OF_EXCLUSIVE_ZERO.code(), netWorkReport.getTotalDnsOfExclusiveZero());
            }

            jsonObject.put(NCallRecordKey.TLS_VERSION.code(), netWorkReport.getTlsVersion());

            // Diagnose target is added only for records that report an error.
            if (netWorkReport.isError()) {
                jsonObject.put(NCallRecordKey.DIAGNOSE_TARGET.code(), netWorkReport.getDiagnoseTarget());
            }
            return jsonObject.toString();
        } catch (Throwable e) {
            AgentLog.LOG.error("[JSONNetWorkReportable]convertSerializableString error: " + e);
            return null;
        }
    }
}
