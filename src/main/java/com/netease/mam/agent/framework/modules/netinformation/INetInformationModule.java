/*
 * Contract for the SDK module that exposes network facts: the connection type as a NetworkType
 * code, Wi-Fi identifiers, carrier, VPN state, DNS server and public client IPs.
 */
package com.netease.mam.agent.framework.modules.netinformation;

import com.netease.android.extension.modular.SDKModule;
import com.netease.mam.agent.AgentConfig;

public interface INetInformationModule extends SDKModule<AgentConfig> {

    int getNetworkTypeInMobile();

    String getSsidWithSafe();

    String getWifiBssidWithSafe();

    String getWifiSsidWithSafe();

    String getUnknownNetwork();

    String getOperator();

    boolean isVpnEnabled();

    String getDnsServer();

    String getClientIpv4();

    String getClientIpv6();
}
