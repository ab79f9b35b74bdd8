/*
 * An LruCache whose entries each count as size 1. It logs a debug message only when an entry is
 * evicted for space, not when it is explicitly removed or replaced.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.holder;

import android.util.LruCache;

import com.netease.mam.agent.util.AgentLog;

public class RecordHolderCache<K, V> extends LruCache<K, V> {

    public RecordHolderCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        if(evicted && AgentLog.LOG.isEnabled()){
            AgentLog.LOG.debug("[RecordHolderCache]For DefaultNetworkCallRecordHolder entryRemoved, evicted!!");
        }
    }
}
