/*
 * Keeps subscribers in a copy-on-write list and calls each one in turn on the sending thread
 * whenever a value is sent; a service keeper finds it by its unique id.
 */
package com.netease.android.extension.servicekeeper.service.observable;

import com.netease.android.extension.servicekeeper.service.observable.subscriber.DefaultServiceSubscriber;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends each value to its subscribers on the sending thread.
 */
public class DefaultObservableService<T> implements IObservableService<T> {

    private final ObservableServiceUniqueId<T> uniqueId;
    private final CopyOnWriteArrayList<DefaultServiceSubscriber<T>> subscribers = new CopyOnWriteArrayList<>();

    public DefaultObservableService(ObservableServiceUniqueId<T> uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override
    public ObservableServiceUniqueId<T> getServiceUniqueId() {
        return uniqueId;
    }

    public void subscribe(DefaultServiceSubscriber<T> subscriber) {
        // addIfAbsent compares with equals, so subscribing the same subscriber twice still
        // delivers each value once.
        subscribers.addIfAbsent(subscriber);
    }

    @Override
    public void send(T value) {
        // Iterates a snapshot, so a subscriber added during a send waits for the next value; an
        // exception from one subscriber stops delivery to the rest.
        for (DefaultServiceSubscriber<T> subscriber : subscribers) {
            subscriber.onReceive(value);
        }
    }
}
