/*
 * Runs ANR detection as an SDK module. On launch, when the config's performance type is 101, it
 * starts an ANRManager and then passes the config down the chain. Shutdown stops the manager if
 * one exists.
 */
package com.netease.mam.agent.framework.modules.performance;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.performance.anr.ANRManager;
import com.netease.mam.agent.util.AgentLog;

public class PerformanceModule extends AbstractSDKModule<AgentConfig> implements IPerformanceModule {

    private ANRManager anrManager;

    @Override
    public void onModuleLaunch(SDKLaunchMode sdkLaunchMode, SDKModule.Chain<AgentConfig> callback) throws Exception {

        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[PerformanceModule]onModuleLaunch...");
        }

        AgentConfig config = callback.config();

        // 101: ANR detection
        if (config.getPerformanceType() == 101) {
            // One manager is kept across launches. On a relaunch it is stopped before restarting,
            // so its watchdog is replaced rather than started a second time.
            if (anrManager == null) {
                anrManager = new ANRManager();
            } else {
                anrManager.stop();
            }
            anrManager.start();
        }

        // The chain proceeds whether or not detection started, and the boolean returned by start
        // is ignored.
        callback.proceed(sdkLaunchMode, config);

    }


    @Override
    public void onModuleShutdown(SDKLaunchMode launchMode) {
        if (AgentLog.LOG.isLogEnabled()) {
            AgentLog.LOG.log("[PerformanceModule]onModuleShutdown");
        }
        if (anrManager != null) {
            anrManager.stop();
        }
    }
}
