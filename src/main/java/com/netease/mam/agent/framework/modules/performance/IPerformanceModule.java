/*
 * Marker type for the performance SDK module, configured with AgentConfig.
 */
package com.netease.mam.agent.framework.modules.performance;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;

public interface IPerformanceModule extends SDKModule<AgentConfig> {
}
