/*
 * Wraps a WebView record as a WEBVIEW_DATA reportable and serializes it to a JSON object string.
 * Each record field is stored under the short key code given by its NWebViewRecordKey entry. If
 * building the JSON throws, the error is logged and null is returned instead of a string.
 */
package com.netease.mam.agent.framework.modules.collect.channel.webview;

import com.netease.mam.agent.framework.modules.collect.channel.webview.ext.NWebViewRecordKey;
import com.netease.mam.agent.framework.modules.collect.channel.webview.model.NWebViewRecord;
import com.netease.mam.agent.framework.modules.report.ReportType;
import com.netease.mam.agent.framework.modules.report.reportable.AbstractReportable;
import com.netease.mam.agent.util.AgentLog;

import org.json.JSONObject;

public class JSONWebViewReportable extends AbstractReportable<NWebViewRecord> {

    /**
     * The record is handed to the base class and read back through obj when serializing.
     */
    public JSONWebViewReportable(NWebViewRecord obj) {
        super(obj);
    }

    @Override
    public ReportType getType() {
        // Marks this payload as WebView data so reporting can route it by type.
        return ReportType.WEBVIEW_DATA;
    }

    @Override
    public String convertSerializableString() {
        NWebViewRecord record = this.obj;
        JSONObject json = new JSONObject();
        // With org.json, putting a null value removes the key. Any getter that returns null
        // therefore leaves that field out of the output rather than writing it as null.
        try {
            json.put(NWebViewRecordKey.URL.getCode(), record.getUrl());
            json.put(NWebViewRecordKey.DURATION.getCode(), record.getDuration());
            json.put(NWebViewRecordKey.FETCH_START.getCode(), record.getFetchStart());
            json.put(NWebViewRecordKey.DOMAIN_LOOKUP_START.getCode(), record.getDomainLookupStart());
            json.put(NWebViewRecordKey.DOMAIN_LOOKUP_END.getCode(), record.getDomainLookupEnd());
            json.put(NWebViewRecordKey.CONNECT_START.getCode(), record.getConnectStart());
            json.put(NWebViewRecordKey.CONNECT_END.getCode(), record.getConnectEnd());
            json.put(NWebViewRecordKey.SECURE_CONNECTION_START.getCode(), record.getSecureConnectionStart());
            json.put(NWebViewRecordKey.REQUEST_START.getCode(), record.getRequestStart());
            json.put(NWebViewRecordKey.RESPONSE_START.getCode(), record.getResponseStart());
            json.put(NWebViewRecordKey.RESPONSE_END.getCode(), record.getResponseEnd());
            json.put(NWebViewRecordKey.TRANSFER_SIZE.getCode(), record.getTransferSize());
            json.put(NWebViewRecordKey.ENCODED_BODY_SIZE.getCode(), record.getEncodedBodySize());
            json.put(NWebViewRecordKey.DECODED_BODY_SIZE.getCode(), record.getDecodedBodySize());
            json.put(NWebViewRecordKey.STATUS_CODE.getCode(), record.getStatusCode());
            json.put(NWebViewRecordKey.DNS_SERVER.getCode(), record.getDnsServer());
            json.put(NWebViewRecordKey.NETWORK.getCode(), record.getNetwork());
            json.put(NWebViewRecordKey.OPERATOR.getCode(), record.getOperator());
            json.put(NWebViewRecordKey.WIFI_BSSID.getCode(), record.getWifiBssid());
            json.put(NWebViewRecordKey.WIFI_SSID.getCode(), record.getWifiSsid());
            json.put(NWebViewRecordKey.CLIENT_IP.getCode(), record.getClientIp());
            // The timestamp is whatever the record holds. For records built by NEJavaScriptBridge,
            // that is the time the entry was parsed.
            json.put(NWebViewRecordKey.TIMESTAMP.getCode(), record.getTimestamp());
            json.put(NWebViewRecordKey.ERROR_MSG.getCode(), record.getErrorMsg());
            json.put(NWebViewRecordKey.SAMPLING_COUNT.getCode(), record.getSamplingCount());

            // Serialization is all or nothing: one failing put discards the whole object.
            return json.toString();
        } catch (Throwable e) {
            AgentLog.LOG.d("[JSONWebViewReportable]convertSerializableString error: " + e);
        }
        // Reached only after an exception, so callers must expect null.
        return null;
    }
}
