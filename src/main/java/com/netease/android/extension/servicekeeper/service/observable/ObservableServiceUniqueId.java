package com.netease.android.extension.servicekeeper.service.observable;

/**
 * Names an observable service; T is the type of the values it sends. Equal names are equal ids.
 */
public class ObservableServiceUniqueId<T> {

    private final String name;

    public ObservableServiceUniqueId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObservableServiceUniqueId && name.equals(((ObservableServiceUniqueId<?>) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
