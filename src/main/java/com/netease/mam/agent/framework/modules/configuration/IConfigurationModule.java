package com.netease.mam.agent.framework.modules.configuration;

import com.netease.android.extension.modular.base.SDKConfigurationModule;
import com.netease.mam.agent.AgentConfig;

/**
 * Configuration-module contract whose config type is AgentConfig.
 */
public interface IConfigurationModule extends SDKConfigurationModule<AgentConfig> {

}
