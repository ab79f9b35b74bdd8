/*
 * Module that starts network location tracking when the agent config enables it and stops it on
 * shutdown. It owns a single LocationManager, created on the first enabled launch and reused
 * afterwards, and passes both location queries through to it. When tracking was never started,
 * both queries return null.
 */
package com.netease.mam.agent.framework.modules.location;

import android.content.Context;

import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

public class LocationModule extends AbstractSDKModule<AgentConfig> implements ILocationModule {
    private LocationManager locationManager;

    @Override
    protected void onModuleLaunch(SDKLaunchMode launchMode, SDKModule.Chain<AgentConfig> launcher) throws Exception {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[LocationModule]onModuleLaunch...");
        }
        AgentConfig agentConfig = launcher.config();
        // When location is disabled no manager is created, so both getters keep returning null.
        if (agentConfig.isLocationEnable()) {
            // On a repeat launch the old listener is removed first, so only one registration stays
            // active.
            if (locationManager == null)
                locationManager = new LocationManager();
            else
                locationManager.stop();
            locationManager.start(MamAgentUtil.getApplicationContext(), agentConfig.getLocationMinTime(), agentConfig.getLocationMinDistance());
        }
        // The chain proceeds whether or not location was enabled.
        launcher.proceed(launchMode, agentConfig);
    }

    @Override
    protected void onModuleShutdown(SDKLaunchMode launchMode) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[LocationModule]onModuleShutdown...");
        }
        if (locationManager != null)
            locationManager.stop();
    }

    @Override
    public String getLastKnownLocation() {
        return locationManager == null ? null : locationManager.getLastKnownLocation();
    }

    @Override
    public String getLocation(Context context) {
        return locationManager == null ? null : locationManager.getLocation(context);
    }
}
