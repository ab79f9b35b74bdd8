package com.netease.urs.modules.networkstatus;

/**
 * Network state as the network status module last saw it.
 */
public class NetWorkStatus {
    private final boolean connected;

    public NetWorkStatus(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
