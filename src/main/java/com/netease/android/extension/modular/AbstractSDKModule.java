/*
 * Puts every SDK module's launch and shutdown in a fixed order around overridable hooks; attach
 * stores the keeper master they use. launch registers the self-service, runs onPreModuleLaunch,
 * marks the module launched, then calls onModuleLaunch, whose default passes the chain on.
 * shutdown runs the pre and main hooks, clears the flag, unregisters the service, runs the post
 * hook and then proceeds itself.
 */
package com.netease.android.extension.modular;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyService;
import com.netease.android.extension.servicekeeper.service.proxy.ProxyServiceUniqueId;

/**
 * Base of the SDK modules. A module with a serviceUniqueId() is registered as a proxy service
 * under it while launched, so other modules can reach it through the service keeper.
 */
public abstract class AbstractSDKModule<C> implements SDKModule<C> {

    private IServiceKeeperMaster serviceKeeperMaster;
    private ProxyService<Object> selfService;
    /**
     * volatile so isLaunched sees the latest value from any thread.
     */
    private volatile boolean launched;

    @Override
    public void attach(IServiceKeeperMaster serviceKeeperMaster) {
        this.serviceKeeperMaster = serviceKeeperMaster;
    }

    public IServiceKeeperMaster getServiceKeeperMaster() {
        return serviceKeeperMaster;
    }

    public IServiceKeeperMaster getServiceKeeperController() {
        return serviceKeeperMaster;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void launch(SDKLaunchMode mode, Chain<C> chain) throws Exception {
        // Registration needs both an id and an attached master; without either, launch goes on
        // unregistered.
        ProxyServiceUniqueId<?> uniqueId = serviceUniqueId();
        if (uniqueId != null && serviceKeeperMaster != null) {
            selfService = serviceKeeperMaster.register(new ProxyService<Object>((ProxyServiceUniqueId<Object>) uniqueId, this));
        }
        onPreModuleLaunch(mode, chain);
        // Set before onModuleLaunch, so the module already counts as launched while it and,
        // through its proceed call, the later modules launch.
        launched = true;
        onModuleLaunch(mode, chain);
    }

    @Override
    public final void shutdown(SDKLaunchMode mode, Chain<C> chain) throws Exception {
        onPreModuleShutdown(mode, chain);
        onModuleShutdown(mode);
        launched = false;
        // Only a service registered during launch is unregistered, and the field is cleared so a
        // second shutdown skips it.
        if (selfService != null) {
            serviceKeeperMaster.unregister(selfService);
            selfService = null;
        }
        onPostModuleShutdown(mode, chain);
        // Unlike launch, shutdown passes the chain on here itself, so the shutdown hooks need not
        // call proceed.
        chain.proceed(mode, chain.config());
    }

    @Override
    public boolean isLaunched() {
        return launched;
    }

    /** The id this module is reachable under, or null. */
    protected ProxyServiceUniqueId<?> serviceUniqueId() {
        return null;
    }

    protected void onPreModuleLaunch(SDKLaunchMode mode, Chain<C> chain) throws Exception {
    }

    /** Sets the module up; must hand on with chain.proceed for the next modules to launch. */
    protected void onModuleLaunch(SDKLaunchMode mode, Chain<C> chain) throws Exception {
        chain.proceed(mode, chain.config());
    }

    protected void onPreModuleShutdown(SDKLaunchMode mode, Chain<C> chain) throws Exception {
    }

    protected void onModuleShutdown(SDKLaunchMode mode) {
    }

    protected void onPostModuleShutdown(SDKLaunchMode mode, Chain<C> chain) throws Exception {
    }

    @Override
    public void onSDKStart(SDKLaunchMode mode, C config) throws Exception {
    }

    @Override
    public void onSDKStop(SDKLaunchMode mode, C config) throws Exception {
    }
}
