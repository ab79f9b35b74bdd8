/*
 * Keeps per-call NCallRecord objects in a bounded LRU cache keyed by the call entry, each key
 * mapping to an NCallRecordGroup. obtainOrCache creates a group the first time an entry is seen,
 * and get returns that group's latest record. redirectionCache appends a fresh record to the
 * entry's group, or starts a new group. removeAndGetOriginal drops the group and returns its first
 * record. Once more entries are cached than the configured limit, the least recently used group is
 * evicted and its records can no longer be fetched.
 */
package com.netease.mam.agent.framework.modules.collect.channel.network.holder;

import android.util.LruCache;

import com.netease.mam.agent.framework.modules.collect.channel.network.model.NCallRecord;
import com.netease.mam.agent.util.AgentLog;

public class DefaultNetworkCallRecordHolder<CallEntry> implements NetworkCallRecordHolder<CallEntry> {

    public static final int DEFAULT_MAX_HOLDER_CACHE_SIZE = 128;
    
    /**
     * Values use a wildcard type, so each read casts back to NCallRecordGroup<CallEntry> without a
     * check.
     */
    private LruCache<Object, NCallRecordGroup<?>> cache;
    private static final int LOWER_LIMIT = 1;
    private static final int UPPER_LIMIT = 1024;
    private int maxHolderCacheSize;

    public DefaultNetworkCallRecordHolder() {
        this(DEFAULT_MAX_HOLDER_CACHE_SIZE);
    }
    public DefaultNetworkCallRecordHolder(int maxHolderCacheSize) {
        // The limit is clamped into 1..1024: 0 becomes 1, 5000 becomes 1024, and 200 stays 200.
        if(maxHolderCacheSize < LOWER_LIMIT){
            maxHolderCacheSize = LOWER_LIMIT;
        }else if(maxHolderCacheSize > UPPER_LIMIT){
            maxHolderCacheSize = UPPER_LIMIT;
        }

        this.maxHolderCacheSize = maxHolderCacheSize;
        if(AgentLog.LOG.isEnabled()){
            AgentLog.LOG.info("[DefaultNetworkCallRecordHolder]maxHolderCacheSize: "+maxHolderCacheSize);
        }
        // RecordHolderCache does not override sizeOf, so each group counts as 1 and the limit is a
        // count of entries.
        cache = new RecordHolderCache<>(this.maxHolderCacheSize);
    }

    @Override
    public NCallRecord<CallEntry> obtainOrCache(CallEntry entry) {
            // Because get returns the group's last record, after a redirect this returns the
            // redirected record, not the original.
            NCallRecord<CallEntry> record = get(entry);
            if (record != null) {
                return record;
            }
            record = new NCallRecord<CallEntry>(entry);
            NCallRecordGroup<CallEntry> holder = new NCallRecordGroup<CallEntry>(record);
            cache.put(entry, holder);
        return record;
    }

    @Override
    public NCallRecord<CallEntry> get(CallEntry entry) {
        NCallRecordGroup<CallEntry> holder = (NCallRecordGroup<CallEntry>) cache.get(entry);
        if (holder == null) {
            return null;
        }
        return holder.getLastCallRecord();
    }

    @Override
    public NCallRecord<CallEntry> redirectionCache(CallEntry entry) {
        // A new record is always created, even when the entry already has a group.
        NCallRecord<CallEntry> record = new NCallRecord<CallEntry>(entry);
        NCallRecordGroup<CallEntry> holder = (NCallRecordGroup<CallEntry>) cache.get(entry);
        if (holder != null) {
            // The group links the previous record's next-redirection pointer to this one, and the
            // new record becomes the last one, which is what is returned.
            holder.addCallRecord(record);
            return holder.getLastCallRecord();
        } else {
            // With no group present, for example because the entry was evicted or never obtained,
            // the new record becomes the group's original.
            holder = new NCallRecordGroup<CallEntry>(record);
            cache.put(entry, holder);
            return holder.getLastCallRecord();
        }
    }

    @Override
    public NCallRecord<CallEntry> removeAndGetOriginal(Object callEntry) {
        // An explicit remove makes entryRemoved run with evicted false, so RecordHolderCache logs
        // nothing here.
        NCallRecordGroup<CallEntry> group = (NCallRecordGroup<CallEntry>) cache.remove(callEntry);

        if(AgentLog.LOG.isEnabled()){
            AgentLog.LOG.info("[DefaultNetworkCallRecordHolder]removeAndGetOriginal, left cache size: "+cache.size());
        }

        if (group == null) {
            return null;
        }
        // Only the first record is returned; the later redirect records stay reachable through its
        // next-redirection chain.
        return group.getOriginalCallRecord();
    }

}
