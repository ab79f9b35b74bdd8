package com.netease.httpdns.module;

/**
 * Which IP versions the current network can reach.
 */
public enum IpStackType {
    NETWORK_IPV4,
    NETWORK_IPV6,
    NETWORK_IPV4_AND_IPV6
}
