package com.netease.loginapi;

/**
 * An optional part registered on an SDK instance (NELoginAPIFactory.setup), looked up by name.
 */
public interface URSdkCapability {
    String[] requirePermissions();

    void setup(URSdkEnv environment);

    void release() throws URSCapabilityException;

    String getName();

    Object get();

    class URSCapabilityException extends Exception {
        public URSCapabilityException(String message) {
            super(message);
        }
    }
}
