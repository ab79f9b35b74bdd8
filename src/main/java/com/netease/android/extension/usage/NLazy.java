package com.netease.android.extension.usage;

import com.netease.android.extension.func.NFunc0R;

/**
 * Holds a value built by the supplier on the first get(). With synchronized true (the default)
 * the first build is guarded so only one thread runs the supplier.
 */
public class NLazy<T> {

    private final boolean synchronize;
    private final NFunc0R<T> supplier;
    private volatile boolean initialized;
    private volatile T value;

    public NLazy(NFunc0R<T> supplier) {
        this(true, supplier);
    }

    public NLazy(boolean synchronize, NFunc0R<T> supplier) {
        this.synchronize = synchronize;
        this.supplier = supplier;
    }

    public T get() {
        if (!initialized) {
            if (synchronize) {
                synchronized (this) {
                    if (!initialized) {
                        set(supplier.call());
                    }
                }
            } else {
                set(supplier.call());
            }
        }
        return value;
    }

    public void set(T value) {
        this.value = value;
        this.initialized = true;
    }
}
