/*
 * Callback run on NetworkMonitor's background thread after each connectivity broadcast.
 */
package com.netease.mam.agent.framework.modules.netmonitor;

/**
 * 网络变化监听
 */
public interface NetworkStatusMonitorListener {

  void onNetworkChange();
}
