package com.netease.android.extension.cache.memory;

import com.netease.android.extension.func.NFunc0R;

/**
 * One cached value, loaded by the loader on get() when empty or older than cacheTime ms
 * (cacheTime 0: kept until clear()).
 */
public class SampleMemoryCacheItem<T> {

    private final long cacheTime;
    private final NFunc0R<T> loader;
    private T value;
    private long loadedAt;
    private boolean loaded;

    public SampleMemoryCacheItem(NFunc0R<T> loader) {
        this(0, loader);
    }

    public SampleMemoryCacheItem(long cacheTime, NFunc0R<T> loader) {
        this.cacheTime = cacheTime;
        this.loader = loader;
    }

    public synchronized T get() {
        long now = System.currentTimeMillis();
        if (!loaded || (cacheTime > 0 && now - loadedAt > cacheTime)) {
            value = loader.call();
            loadedAt = now;
            loaded = true;
        }
        return value;
    }

    public synchronized void clear() {
        loaded = false;
        value = null;
    }
}
