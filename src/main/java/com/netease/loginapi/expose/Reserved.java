package com.netease.loginapi.expose;

/**
 * Marks classes that are part of the SDK's exposed API.
 */
public interface Reserved {
}
