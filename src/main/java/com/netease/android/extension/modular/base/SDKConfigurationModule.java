package com.netease.android.extension.modular.base;

/**
 * The module that checks the SDK config and completes it with defaults; it is launched first
 * and holds the config the SDK runs with.
 */
public interface SDKConfigurationModule<C> {
    C getConfig();
}
