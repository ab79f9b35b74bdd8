/*
 * Serves as the base for URL handlers and holds the call record that every URL is derived from.
 * The report URL is built lazily through the subclass's createReportUrl. The cache key is built
 * lazily from that same report URL: its query is dropped and the rest is MD5-hashed. The real
 * request URL comes from the collect container registered for the record's HTTP library.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.nurl.handler;

import android.net.Uri;

import com.netease.android.extension.usage.NLazy;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.SignUtils;

/**
 * 抽象url处理器
 */
public abstract class NAbstractUrlTypeHandler<CallEntry> implements NUrlTypeHandler {

    /**
     * Shared with subclasses, which read request headers and URLs from it.
     */
    protected NCallRecord<CallEntry> callRecord;

    /**
     * Deferred with NLazy so createReportUrl and the hashing run only when first requested.
     */
    private NLazy<String> reportUrlLazy;
    /**
     * Derived from reportUrlLazy, so the key always matches the report URL the subclass produced.
     */
    private NLazy<String> reportCacheKeyLazy;

    public NAbstractUrlTypeHandler(NCallRecord<CallEntry> callRecord) {

        this.callRecord = callRecord;

        this.reportUrlLazy = new NLazy<String>(new com.netease.android.extension.func.NFunc0R<String>() {
            @Override
            public String call() {
                return createReportUrl();
            }
        });

        this.reportCacheKeyLazy = new NLazy<String>(new com.netease.android.extension.func.NFunc0R<String>() {
            @Override
            public String call() {
                // Reads through reportUrlLazy rather than calling createReportUrl again.
                String url = reportUrlLazy.get();
                // A null report URL gives a null cache key without hashing.
                if (null == url) {
                    return null;
                }
                return calcReportUrlKey(url);
            }
        });
    }

    @Override
    public final String getOriginUrl() {
        return callRecord.getLatestUrl();
    }

    @Override
    public String getRealRequestUrl() {
        // The container is looked up by the record's HTTP library name, so each client library
        // supplies its own way of getting the real URL.
        return MamAgentUtil.<CallEntry>getCollectContainer(callRecord.getHttpLibraryName()).getRealCallUrl(callRecord);
    }

    @Override
    public final String getReportUrl() {
        return reportUrlLazy.get();
    }

    protected abstract String createReportUrl();

    private String calcReportUrlKey(String url) {
        String key = null;
        try {
            key = Uri.parse(url).buildUpon().encodedQuery(null).build().toString();
        } catch (Throwable t) {
            // A parse failure is logged and leaves the key null, so getCacheKey can return null.
            AgentLog.LOG.error("[NAbstractUrlTypeHandler]calcReportUrlKey error: ", t);
        }

        if (key != null) {
            key = SignUtils.md5Hex(key);
        }

        return key;
    }

    @Override
    public String getCacheKey() {
        return reportCacheKeyLazy.get();
    }

    @Override
    public void processDns() {
        // Default DNS handling only sets the HTTP DNS type to -1; IPDirectNUrlTypeHandler calls
        // this and then adds its own processing.
        callRecord.setHttpDnsType(-1);
    }
}
