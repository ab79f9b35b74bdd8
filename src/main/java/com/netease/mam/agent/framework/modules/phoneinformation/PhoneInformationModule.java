/*
 * On launch, creates a signal-strength manager registered with the application context and a
 * device-id manager, then lets the launch chain continue. The getters delegate to those two
 * managers, and the device id is calculated only when first requested.
 */
package com.netease.mam.agent.framework.modules.phoneinformation;

import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKModule;
import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.phoneinformation.deviceid.DeviceIDManager;
import com.netease.mam.agent.util.AgentLog;
import com.netease.mam.agent.util.MamAgentUtil;

public class PhoneInformationModule extends AbstractSDKModule<AgentConfig> implements IPhoneInformationModule {

    private MamSignalStrengthManager mamSignalStrengthManager;
    private DeviceIDManager deviceIDManager;

    @Override
    public void onModuleLaunch(SDKLaunchMode sdkLaunchMode, SDKModule.Chain<AgentConfig> param) throws Exception {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[PhoneInformationModule]onModuleLaunch...");
        }
        // The boolean from setPhoneStateListener is ignored, so a missing context or telephony
        // service silently leaves the strength at ERROR.
        mamSignalStrengthManager = new MamSignalStrengthManager();
        mamSignalStrengthManager.setPhoneStateListener(MamAgentUtil.getApplicationContext());
        deviceIDManager = new DeviceIDManager();
        param.proceed(sdkLaunchMode, param.config());
    }

    @Override
    public int getSignalStrength() {
        // Requires onModuleLaunch to have run first, because before that the manager field is
        // null.
        return mamSignalStrengthManager.getSignalStrength();
    }

    @Override
    public String getDeviceID() {
        // Returns null before launch. After launch, the first call runs the full id calculation
        // and later calls return the cached value.
        return deviceIDManager == null ? null : deviceIDManager.getDeviceID();
    }

    @Override
    public void onModuleShutdown(SDKLaunchMode sdkLaunchMode) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[PhoneInformationModule]onModuleShutdown");
        }
    }
}
