package com.netease.android.extension.servicekeeper.service;

/**
 * A service that can be registered with a service keeper under its unique id.
 */
public interface IServiceTick {
    Object getServiceUniqueId();
}
