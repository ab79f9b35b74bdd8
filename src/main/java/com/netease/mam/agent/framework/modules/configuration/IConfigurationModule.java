package com.netease.mam.agent.framework.modules.configuration;

import com.netease.android.extension.modular.config.ConfigModule;
import com.netease.mam.agent.AgentConfig;

public interface IConfigurationModule extends ConfigModule<AgentConfig> {

}
