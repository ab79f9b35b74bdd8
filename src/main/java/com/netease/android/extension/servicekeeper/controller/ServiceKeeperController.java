package com.netease.android.extension.servicekeeper.controller;

import android.content.Context;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;

import java.util.concurrent.ConcurrentHashMap;

/**
 * In-process service keeper of one SDK instance, named by the SDK. A later registration under
 * the same id replaces the earlier one.
 */
public class ServiceKeeperController implements IServiceKeeperMaster {

    private final String name;
    private final ConcurrentHashMap<Object, IServiceTick> services = new ConcurrentHashMap<>();

    public ServiceKeeperController(Context context, String name) {
        this.name = name;
    }

    /** Called when the keeper is connected to its peers in other processes. */
    public void onIPCConnected() {
    }

    @Override
    public <S extends IServiceTick> S register(S service) {
        services.put(service.getServiceUniqueId(), service);
        return service;
    }

    @Override
    public void unregister(IServiceTick service) {
        services.remove(service.getServiceUniqueId(), service);
    }

    @Override
    public IServiceTick obtainServiceOrNull(Object serviceUniqueId) {
        return serviceUniqueId == null ? null : services.get(serviceUniqueId);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T obtainProxyOrNull(ProxyServiceUniqueId<?> uniqueId) {
        IServiceTick service = obtainServiceOrNull(uniqueId);
        return service instanceof ProxyService ? (T) ((ProxyService<?>) service).getProxy() : null;
    }

    @Override
    public String toString() {
        return name;
    }
}
