package com.netease.android.extension.servicekeeper.master;

import com.netease.android.extension.servicekeeper.service.IServiceTick;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;

/**
 * Registry through which the modules of one SDK find each other's services.
 */
public interface IServiceKeeperMaster {

    <S extends IServiceTick> S register(S service);

    void unregister(IServiceTick service);

    /** The registered service with this unique id, or null. */
    IServiceTick obtainServiceOrNull(Object serviceUniqueId);

    /** The object handed out by the proxy service with this id, or null. */
    <T> T obtainProxyOrNull(ProxyServiceUniqueId<?> uniqueId);
}
