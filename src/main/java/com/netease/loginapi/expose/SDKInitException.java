package com.netease.loginapi.expose;

/**
 * Thrown when the SDK can't be created from the given context and config.
 */
public class SDKInitException extends RuntimeException {
    public SDKInitException(String message) {
        super(message);
    }

    public SDKInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
