/*
 * Receives each value an observable service sends, on the sending thread.
 */
package com.netease.android.extension.servicekeeper.service.observable.subscriber;

public abstract class DefaultServiceSubscriber<T> {
    public abstract void onReceive(T value);
}
