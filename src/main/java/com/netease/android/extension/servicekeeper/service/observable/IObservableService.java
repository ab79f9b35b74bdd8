package com.netease.android.extension.servicekeeper.service.observable;

import com.netease.android.extension.servicekeeper.service.IServiceTick;

public interface IObservableService<T> extends IServiceTick {
    /** Hands the value to every subscriber. */
    void send(T value);
}
