package com.netease.android.extension.servicekeeper.service.observable;

/**
 * An observable service that carries no value: emit() tells subscribers that something changed.
 */
public class NotifyObservableService extends DefaultObservableService<Object> {

    public NotifyObservableService(ObservableServiceUniqueId<Object> uniqueId) {
        super(uniqueId);
    }

    public void emit() {
        send(null);
    }
}
