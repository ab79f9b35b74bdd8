/*
 * Declares an SDK module, configured with AgentConfig, that lets callers register and unregister
 * listeners to be told when network connectivity changes.
 */
package com.netease.mam.agent.framework.modules.netmonitor;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;

public interface INetworkMonitorModule extends SDKModule<AgentConfig> {

    /**
     * 添加网络状态监听
     */
    void addNetworkMonitorListener(NetworkStatusMonitorListener listener);

    /**
     * 移除网络状态监听
     */
    void removeNetworkMonitorListener(NetworkStatusMonitorListener listener);

}
