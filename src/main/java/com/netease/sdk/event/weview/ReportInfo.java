/*
 * Plain holder of six client strings for the web container's reports: channel, device id, dns,
 * network, system and version. Each field has a getter and a setter, and each starts null, so a
 * report carries null for any fact that no setter filled.
 */
package com.netease.sdk.event.weview;

import com.netease.sdk.idInterface.IPatchBean;

/**
 * Client facts sent with the web container's reports.
 */
public class ReportInfo implements IPatchBean {

    /**
     * These fields are read and written as JSON by field name, as an IPatchBean, so renaming one
     * changes the key that is sent.
     */
    private String channel;
    private String deviceId;
    private String dns;
    private String network;
    private String system;
    private String version;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDns() {
        return dns;
    }

    public void setDns(String dns) {
        this.dns = dns;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
