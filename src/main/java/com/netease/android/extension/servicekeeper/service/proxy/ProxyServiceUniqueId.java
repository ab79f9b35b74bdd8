package com.netease.android.extension.servicekeeper.service.proxy;

/**
 * Names a proxy service; T is the type of the object it hands out. Equal names are equal ids.
 */
public class ProxyServiceUniqueId<T> {

    private final String name;

    public ProxyServiceUniqueId(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ProxyServiceUniqueId && name.equals(((ProxyServiceUniqueId<?>) o).name);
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
