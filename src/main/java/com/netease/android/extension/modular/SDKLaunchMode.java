package com.netease.android.extension.modular;

/**
 * How an SDK instance is launched: COLD is a start from nothing.
 */
public enum SDKLaunchMode {
    COLD
}
