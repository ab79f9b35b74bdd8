/*
 * Fills network call records for HttpURLConnection traffic from the per-thread values in
 * RequestInfoCache, with the calling Thread as the call entry. At call start the record takes the
 * thread's cached URL. On end or failure it copies the cached request and response headers and the
 * status code into the record. On a redirect it reads the Location response header, moves the
 * record through the redirection cache, re-prepares it, and then sets the origin and latest URLs
 * so the hop keeps both addresses.
 */
package com.netease.mam.agent.eirene.collect.network.urlconnection;

import android.text.TextUtils;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.framework.modules.collect.channel.network.receiver.AbstractNetworkHookReceiver;
import com.netease.mam.agent.util.AgentLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class URLConnectionNetworkHookReceiver extends AbstractNetworkHookReceiver<Thread, Object, Object> {
    @Override
    protected String getHttpLibraryName() {
        // Same string as URLConnectionNetworkLibraryContainer.LIBRARY_NAME.
        return "httpurlconnection";
    }

    public URLConnectionNetworkHookReceiver() {
    }

    @Override
    protected void onCallStart(NCallRecord<Thread> nCallRecord, Thread o) {
        super.onCallStart(nCallRecord, o);
        // The URL comes from the current thread's ThreadLocal, not from the Thread argument, so
        // this must run on the thread that stored it.
        String url = this.getUrlFromCallEntry(o);
        nCallRecord.updateLatestUrl(url);
    }

    @Override
    protected boolean handleRedirectionRequest(NCallRecord<Thread> nCallRecord, Thread o) {
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.info("[URLConnectionNetworkHookReceiver]handleRedirectionRequest, redirection url found, redirectionCache now.");
        }
        String location = nCallRecord.getFromResponseHeader("Location");
        // Location and the old URL are read from the incoming record before it goes through
        // redirectionCache and prepareCallRecord.
        String oldUrl = nCallRecord.getLatestUrl();
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.info("[URLConnectionNetworkHookReceiver]handleRedirectionRequest, redirection url from `" + oldUrl + "` to [" + location + "]");
        }

        NCallRecord oldCallRecord = getNetworkCallRecordHolder().redirectionCache(o);


        // Re-prepare record for the redirected call
        prepareCallRecord(oldCallRecord);

        // With no Location header, the re-prepared record keeps its URLs unchanged.
        if (!TextUtils.isEmpty(location)) {
            oldCallRecord.setOriginUrl(oldUrl);
            oldCallRecord.updateLatestUrl(location);
        }
        // Every path reports the redirect as handled.
        return true;
    }

    @Override
    protected void onCallEnd(NCallRecord<Thread> nCallRecord, Thread o) {
        super.onCallEnd(nCallRecord, o);
        updateResponseInfo(nCallRecord);
    }

    @Override
    protected void onCallFailed(NCallRecord<Thread> nCallRecord, Thread o, IOException e) {
        super.onCallFailed(nCallRecord, o, e);
        updateResponseInfo(nCallRecord);
    }

    private void updateResponseInfo(NCallRecord<Thread> call) {
        HashMap<String, String> responseHeaders = RequestInfoCache.responseHeaders.get();
        HashMap<String, String> callResponseHeaders = call.getResponseHeaders();
        // Clearing first makes the record hold exactly this thread's cached headers; a null cached
        // map leaves it empty.
        callResponseHeaders.clear();
        if (responseHeaders != null) {
            for (Map.Entry<String, String> entry : responseHeaders.entrySet()) {
                callResponseHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        HashMap<String, String> requestHeaders = RequestInfoCache.requestHeaders.get();
        HashMap<String, String> callRequestHeaders = call.getRequestHeaders();
        callRequestHeaders.clear();
        if (requestHeaders != null) {
            for (Map.Entry<String, String> entry : requestHeaders.entrySet()) {
                callRequestHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        Integer code = RequestInfoCache.statusCode.get();
        // A null cached status leaves the record's existing status code untouched.
        if (code != null) {
            call.setStatusCode(code);
        }
    }

    @Override
    protected String getUrlFromCallEntry(Thread o) {
        return RequestInfoCache.url.get();
    }
}
