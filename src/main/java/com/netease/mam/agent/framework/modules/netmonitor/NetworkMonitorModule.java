/*
 * Adapts NetworkMonitor to the SDK module lifecycle. Launch builds and starts a monitor on the
 * application context and then continues the chain, shutdown stops it, and listener calls are
 * forwarded to whichever monitor is current.
 */
package com.netease.mam.agent.framework.modules.netmonitor;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

public class NetworkMonitorModule extends AbstractSDKModule<AgentConfig> implements INetworkMonitorModule {

    private NetworkMonitor monitor;

    @Override
    public void onModuleLaunch(SDKLaunchMode mode, SDKModule.Chain<AgentConfig> complete) throws Exception {
        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[NetworkMonitorModule]onModuleLaunch...");
        }

        // A relaunch stops the previous monitor first, which also clears its listeners, so
        // listeners added before the relaunch are not carried over to the new monitor.
        if (monitor != null) {
            monitor.stop();
        }
        monitor = new NetworkMonitor();
        monitor.start(MamAgentUtil.getApplicationContext());
        complete.proceed(mode, complete.config());
    }

    @Override
    public void onModuleShutdown(SDKLaunchMode mode) {
        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[NetworkMonitorModule]onModuleShutdown...");
        }
        monitor.stop();
    }

    @Override
    public void addNetworkMonitorListener(NetworkStatusMonitorListener listener) {
        // Before the first launch there is no monitor, and the listener is dropped without notice.
        if (monitor != null) {
            monitor.addNetworkMonitorListener(listener);
        }
    }

    @Override
    public void removeNetworkMonitorListener(NetworkStatusMonitorListener listener) {
        if (monitor != null) {
            monitor.removeNetworkMonitorListener(listener);
        }
    }
}
