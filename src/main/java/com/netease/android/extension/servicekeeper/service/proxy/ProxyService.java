/*
 * Wraps either a fixed object or a supplier under a proxy id, and a service keeper returns
 * whatever getProxy() yields when asked by that id.
 */
package com.netease.android.extension.servicekeeper.service.proxy;

import com.netease.android.extension.func.NFunc0R;
import com.netease.android.extension.servicekeeper.service.IServiceTick;

/**
 * Hands out one object under its id: a fixed one, or the supplier's current value on each call.
 */
public class ProxyService<T> implements IServiceTick {

    private final ProxyServiceUniqueId<T> uniqueId;
    private final T proxy;
    /**
     * Null when a fixed object was given; whether it is set decides which source getProxy reads.
     */
    private final NFunc0R<T> supplier;

    public ProxyService(ProxyServiceUniqueId<T> uniqueId, T proxy) {
        this.uniqueId = uniqueId;
        this.proxy = proxy;
        this.supplier = null;
    }

    public ProxyService(ProxyServiceUniqueId<T> uniqueId, NFunc0R<T> supplier) {
        this.uniqueId = uniqueId;
        this.proxy = null;
        this.supplier = supplier;
    }

    @Override
    public ProxyServiceUniqueId<T> getServiceUniqueId() {
        return uniqueId;
    }

    public T getProxy() {
        // The supplier is called anew on each call, so callers may get different objects.
        return supplier != null ? supplier.call() : proxy;
    }
}
