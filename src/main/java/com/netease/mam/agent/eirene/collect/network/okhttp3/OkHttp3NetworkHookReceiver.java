/*
 * Fills an NCallRecord from OkHttp's Call, Request and Response as events reach the generic hook
 * receiver. Start events stamp the record with the hash and URL of the Call's original request.
 * Request-headers-end and response-headers-end switch to the request actually sent and record its
 * URL as the latest one. Header maps and the status code are captured as they become available,
 * and a redirect found by the base class becomes a fresh record linking the previous URL to the
 * Location header.
 */
package com.netease.mam.agent.eirene.collect.network.okhttp3;

import android.text.TextUtils;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.AbstractNetworkHookReceiver;
import com.netease.mam.agent.util.AgentLog;

import java.io.IOException;
import java.net.Proxy;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public abstract class OkHttp3NetworkHookReceiver extends AbstractNetworkHookReceiver<Call, Request, Response> {


    /**
     * Called from several start events, so the hash and origin URL are refreshed each time from
     * the Call's own request. A null URL leaves the origin unchanged but is still written to the
     * log.
     */
    protected static void updateOriginCallInfo(NCallRecord<Call> callRecord, Call requestEntry) {
        Request request = requestEntry.request();
        callRecord.setHashCode(request.hashCode());
        String requestUrl = getUrlFromRequest(request);
        if (requestUrl != null) {
            callRecord.setOriginUrl(requestUrl);
        }

        callRecord.appendLogMsg("     updateOriginCallInfo : ").appendLogMsg(requestUrl).appendN();
    }

    /**
     * Takes a request that OkHttp actually sent, which can differ from the Call's request, and
     * updates only the latest URL, keeping the origin.
     */
    protected static void updateLatestCallInfo(NCallRecord<Call> callRecord, Request request) {
        callRecord.setHashCode(request.hashCode());

        String requestUrl = getUrlFromRequest(request);
        if (requestUrl != null) {
            callRecord.updateLatestUrl(requestUrl);
        }

        callRecord.appendLogMsg("     updateLatestCallInfo : ").appendLogMsg(requestUrl).appendN();
    }

    /**
     * Returns null when the request has no HttpUrl.
     */
    private static String getUrlFromRequest(Request request) {
        HttpUrl httpUrl = request.url();
        String url = httpUrl == null ? null : httpUrl.toString();
        return url;
    }

    @Override
    public void onCallStart(NCallRecord<Call> callRecord, Call requestEntry) {
        super.onCallStart(callRecord, requestEntry);
        updateOriginCallInfo(callRecord, requestEntry);
    }

    @Override
    public void onDnsStart(NCallRecord<Call> callRecord, Call requestEntry, String domainName) {
        super.onDnsStart(callRecord, requestEntry, domainName);
        updateOriginCallInfo(callRecord, requestEntry);
    }

    @Override
    public void onConnectStart(NCallRecord<Call> callRecord, Call requestEntry, String ip, Proxy.Type proxyType) {
        super.onConnectStart(callRecord, requestEntry, ip, proxyType);
        updateOriginCallInfo(callRecord, requestEntry);
    }

    @Override
    public void onConnectFailed(NCallRecord<Call> callRecord, Call requestEntry, String ip, Proxy.Type proxyType, String protocolVertion, IOException ioe) {
        super.onConnectFailed(callRecord, requestEntry, ip, proxyType, protocolVertion, ioe);
            // This event supplies no sent Request, so headers come from the Call's original
            // request.
            setRequestHeaders(callRecord, requestEntry.request());

    }

    @Override
    public void onRequestHeadersStart(NCallRecord<Call> callRecord, Call requestEntry) {
        super.onRequestHeadersStart(callRecord, requestEntry);
        updateOriginCallInfo(callRecord, requestEntry);
    }

    @Override
    public void onRequestHeadersEnd(NCallRecord<Call> callRecord, Call requestEntry, Request request) {
        // The sent request supplies the hash, the latest URL and the request header map.
        super.onRequestHeadersEnd(callRecord, requestEntry, request);
        updateLatestCallInfo(callRecord, request);
        setRequestHeaders(callRecord, request);
    }

    @Override
    public void onResponseHeadersEnd(NCallRecord<Call> callRecord, Call requestEntry, Response responseEntry) {
        super.onResponseHeadersEnd(callRecord, requestEntry, responseEntry);

        // A null response leaves the status, headers and latest URL untouched.
        if (responseEntry != null) {
            int code = responseEntry.code();
            callRecord.appendLogMsg("    responseHeadersEnd , code : " + code).appendN();
            callRecord.setStatusCode(code);
            setResponseHeaders(callRecord, responseEntry);
            // response.request() is the request that produced this response, so after a followed
            // redirect the latest URL becomes the final one.
            updateLatestCallInfo(callRecord, responseEntry.request());
        }
    }

    @Override
    public void onCallFailed(NCallRecord<Call> callRecord, Call requestEntry, IOException ioe) {
        super.onCallFailed(callRecord, requestEntry, ioe);
        // On failure, a header map is built from the Call's original request.
        setRequestHeaders(callRecord, requestEntry.request());
    }

    /**
     * Always sets a map, which is empty when the request or its headers are null. A header that
     * appears several times keeps only the value headers.get returns, which is the last one: two
     * Accept lines a and b give Accept=b.
     */
    private void setRequestHeaders(NCallRecord<Call> callRecord, Request request) {
        HashMap<String, String> requestHeaders = new HashMap<String, String>();
        if(request != null)
        {
            Headers headers = request.headers();
            if(headers != null)
            {
                for(String headerName : headers.names())
                {
                    String value = headers.get(headerName);
                    requestHeaders.put(headerName, value);
                }
            }
        }
        callRecord.setRequestHeaders(requestHeaders);
    }

    /**
     * Same rules as setRequestHeaders, applied to the response headers.
     */
    private void setResponseHeaders(NCallRecord<Call> callRecord, Response response) {
        HashMap<String, String> responseHeaders = new HashMap<String, String>();
        if(response != null)
        {
            Headers headers = response.headers();
            if(headers != null)
            {
                for(String headerName : headers.names())
                {
                    String value = headers.get(headerName);
                    responseHeaders.put(headerName, value);
                }
            }
        }
        callRecord.setResponseHeaders(responseHeaders);
    }

    @Override
    protected boolean handleRedirectionRequest(NCallRecord<Call> lastCallRecord, Call requestEntry) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[OkHttp3NetworkHookReceiver]handleRedirectionRequest, redirection url found, redirectionCache now.");
        }

        String redirectionUrl = lastCallRecord.getFromResponseHeader("Location");
        String originUrl = lastCallRecord.getLatestUrl();
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[OkHttp3NetworkHookReceiver]handleRedirectionRequest, redirection url from `" + originUrl + "` to [" + redirectionUrl + "]");
        }

        NCallRecord redirectionCallRecord = getNetworkCallRecordHolder().redirectionCache(requestEntry);

        // Prepare for redirectionCallRecord.
        prepareCallRecord(redirectionCallRecord);

        if (!TextUtils.isEmpty(redirectionUrl)) {
            redirectionCallRecord.setOriginUrl(originUrl);
            redirectionCallRecord.updateLatestUrl(redirectionUrl);
        }

        return true;
    }

    @Override
    protected String getUrlFromCallEntry(Call entry) {
        Request request = entry.request();
        return getUrlFromRequest(request);
    }
}
