/*
 * Strips request and response headers from each record visited by eachCallRecord. A header is kept
 * if its key is in a fixed whitelist or if the configuration's filter passes it for that record's
 * latest URL. A record keeps all of its headers only when it has a non-zero error code and a
 * status of 300 or more.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.processor;

import com.netease.android.extension.func.NFunc1;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.util.MamAgentUtil;

import java.util.Iterator;
import java.util.Map;

public class NCallRecordHeaderStateProcessor<T> implements NCallRecordProcessor<T> {
    // Headers that are always kept, regardless of the configured filter
    private final static String[] whiteList = {"cdn-user-ip", "cdn-ip", "cdn-source", "X-From-Src", "X-NAPM-RETRY", "host"};
    /**
     * The configuration is read once when the processor is created and reused for every record.
     */
    private AgentConfig config = MamAgentUtil.getConfig();

    @Override
    public boolean process(NCallRecord<T> request) {
        request.eachCallRecord(new NFunc1<NCallRecord<T>>() {
            @Override
            public void call(NCallRecord<T> item) {
                processHeader(item);
            }
        });
        return false;
    }

    private void processHeader(NCallRecord<T> record) {
        // For example, error code 0 with status 500 is filtered, while a non-zero error code with
        // status 404 keeps every header.
        if (record.getErrorCode() == 0 || record.getStatusCode() < 300) {
            removeHeader(record.getLatestUrl(), record.getRequestHeaders());
            removeHeader(record.getLatestUrl(), record.getResponseHeaders());
        }
    }

    private void removeHeader(String url,Map<String, String> headers) {
        Iterator<Map.Entry<String, String>> iterator = headers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String key = next.getKey();
            if (!isInWhiteList(key) && !config.passFilter(url,key)) {
                // Removal goes through the iterator so the map can be changed while it is being
                // walked.
                iterator.remove();
            }
        }
    }

    private boolean isInWhiteList(String key) {
        boolean result = false;
        for (String item : whiteList) {
            // Exact, case-sensitive match; a null key never matches the whitelist.
            if (key != null && key.equals(item)) {
                result = true;
                break;
            }
        }
        return result;
    }

}
