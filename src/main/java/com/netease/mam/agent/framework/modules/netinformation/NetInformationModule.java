/*
 * SDK module that owns the three information managers and forwards each INetInformationModule
 * query to one of them. On launch it registers as a network-status listener, builds the managers,
 * then passes control along the launch chain; on shutdown it unregisters. Each network change runs
 * the refreshes in a fixed order: connection type first, then DNS, then client IP. DNS and client
 * IP come last because both read the type through the module to decide whether and how to refresh.
 */
package com.netease.mam.agent.framework.modules.netinformation;

import com.netease.android.extension.modular.SDKLaunchMode;
import com.netease.android.extension.modular.AbstractSDKModule;
import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;
import com.netease.mam.agent.framework.modules.netmonitor.NetworkStatusMonitorListener;
import com.netease.mam.agent.util.MamAgentUtil;
import com.netease.mam.agent.util.AgentLog;

public class NetInformationModule extends AbstractSDKModule<AgentConfig> implements INetInformationModule, NetworkStatusMonitorListener {
    private NetworkBaseInformationManager networkBaseInformationManager;
    private DnsServerManager dnsServerManager;
    private ClientIpManager clientIpManager;

    @Override
    public void onModuleLaunch(SDKLaunchMode mode, SDKModule.Chain<AgentConfig> callback) throws Exception {
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.info("[NetInformationModule]onModuleLaunch...");
        }
        // Subscribes this module so onNetworkChange runs on each reported connectivity change.
        MamAgentUtil.getNetworkMonitorModule().addNetworkMonitorListener(this);
        networkBaseInformationManager = new NetworkBaseInformationManager(MamAgentUtil.getApplicationContext());
        dnsServerManager = new DnsServerManager();
        clientIpManager = new ClientIpManager();
        // The config is handed to the next module in the chain only after the managers exist.
        callback.proceed(mode, callback.config());
    }


    @Override
    public void onNetworkChange() {
        // Must run first: networkChanged and syncClientIp read getNetworkTypeInMobile through
        // MamAgentUtil, so they then see the freshly computed type.
        networkBaseInformationManager.synNetworkTypeInMobile();
        dnsServerManager.networkChanged();
        clientIpManager.syncClientIp();
    }

    @Override
    public int getNetworkTypeInMobile() {
        return networkBaseInformationManager.getNetworkTypeInMobile();
    }

    @Override
    public String getSsidWithSafe() {
        return networkBaseInformationManager.getSsidWithSafe();
    }

    @Override
    public String getWifiBssidWithSafe() {
        return networkBaseInformationManager.getWifiBssidWithSafe();
    }

    @Override
    public String getWifiSsidWithSafe() {
        return networkBaseInformationManager.getWifiSsidWithSafe();
    }

    @Override
    public String getUnknownNetwork() {
        return networkBaseInformationManager.getUnknownNetwork();
    }

    @Override
    public String getOperator() {
        return networkBaseInformationManager.getOperator();
    }

    @Override
    public boolean isVpnEnabled() {
        return networkBaseInformationManager.isVpnEnabled();
    }

    @Override
    public String getDnsServer() {
        return dnsServerManager.getDnsServer();
    }

    @Override
    public String getClientIpv4() {
        return clientIpManager.getClientIpv4();
    }

    @Override
    public String getClientIpv6() {
        return clientIpManager.getClientIpv6();
    }

    @Override
    public void onModuleShutdown(SDKLaunchMode mode) {
        if (AgentLog.LOG.isEnabled()) {
            AgentLog.LOG.info("[NetInformationModule]onModuleShutdown...");
        }
        // Only the listener is removed; the managers and their cached values are kept.
        MamAgentUtil.getNetworkMonitorModule().removeNetworkMonitorListener(this);
    }


}
