package com.netease.triton.modules.networkstatus;

/**
 * Quality of the network as the detection strategies judge it, from no network to excellent.
 */
public enum NetworkStatus {
    POOR_NONE,
    POOR,
    NORMAL,
    NORMAL_GOOD,
    NORMAL_EXCELLENT
}
