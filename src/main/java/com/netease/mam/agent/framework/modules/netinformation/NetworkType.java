/*
 * Integer codes for the connection type. NONE is 0 and every connected type is above it, which
 * callers rely on in their "> NETWORK_TYPE_NONE" checks.
 */
package com.netease.mam.agent.framework.modules.netinformation;

public interface NetworkType {
    /**
     * 没网
     */
    int NETWORK_TYPE_NONE = 0;
    /**
     * Connected, but the type or mobile subtype is not recognized.
     */
    int NETWORK_TYPE_DEFAULT = 1;
    /**
     * 2G网络
     */
    int NETWORK_TYPE_2G = 2;
    /**
     * 3G网络
     */
    int NETWORK_TYPE_3G = 3;
    /**
     * 4G网络
     */
    int NETWORK_TYPE_4G = 4;
    /**
     * WIFI网络
     */
    int NETWORK_TYPE_WIFI = 5;
}
