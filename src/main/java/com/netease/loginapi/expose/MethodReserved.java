package com.netease.loginapi.expose;

/**
 * Marks classes whose public methods are part of the SDK's exposed API.
 */
public interface MethodReserved {
}
