/*
 * Contract for a launchable SDK module, configured with AgentConfig, that reports the current
 * signal strength and a device identifier.
 */
package com.netease.mam.agent.framework.modules.phoneinformation;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;

public interface IPhoneInformationModule extends SDKModule<AgentConfig> {

    /**
     * Gets signal strength
     */
    int getSignalStrength();

    /**
     * Gets device id
     */
    String getDeviceID();

}
