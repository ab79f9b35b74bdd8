package com.netease.android.extension.modular;

import com.netease.android.extension.servicekeeper.master.IServiceKeeperMaster;

/**
 * One module of a modular SDK. Modules are launched one after another through a Chain: each
 * module passes the (possibly changed) config on to the next with chain.proceed.
 */
public interface SDKModule<C> {

    interface Chain<C> {
        /** The config handed to this module. */
        C config();

        /** Launches (or shuts down) the next module with the given config. */
        void proceed(SDKLaunchMode mode, C config) throws Exception;
    }

    void attach(IServiceKeeperMaster serviceKeeperMaster);

    void launch(SDKLaunchMode mode, Chain<C> chain) throws Exception;

    void shutdown(SDKLaunchMode mode, Chain<C> chain) throws Exception;

    void onSDKStart(SDKLaunchMode mode, C config) throws Exception;

    void onSDKStop(SDKLaunchMode mode, C config) throws Exception;

    boolean isLaunched();
}
