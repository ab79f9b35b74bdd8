/*
 * Keeps one SdkInstance per instance id, created lazily by getInstance and holding that id's
 * NEConfig and named capabilities, while the application Context is shared by all ids. init stores
 * the context and config, registerCapability sets up capabilities and files them by name, and
 * release tears them down and marks the instance released. A released instance stays in the map,
 * so getInstance throws for that id until resetReleased clears the flag.
 */
package com.netease.loginapi;

import android.content.Context;

import com.netease.loginapi.expose.SDKInitException;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class SdkInstance {
    private static final ConcurrentHashMap<String, SdkInstance> instances
            = new ConcurrentHashMap<String, SdkInstance>();
    private NEConfig config;
    /**
     * Static and written by every init, so all instances and getAppContext return the context from
     * the most recent init; it stays null before any init.
     */
    private static Context appContext;
    private final HashMap<String, URSdkCapability> capabilities
            = new HashMap<String, URSdkCapability>();
    private boolean released = false;

    public static synchronized SdkInstance getInstance(final String instanceId) {
        SdkInstance instance = instances.get(instanceId);
        if (instance == null) {
            instance = new SdkInstance();
            instances.put(instanceId, instance);
        }
        if (instance.released) {
            throw new RuntimeException("SDK已被销毁，请重新对SDK进行初始化操作。若APP未完全退出则建议调用SDK的quit()方法");
        }
        return instance;
    }

    /**
     * Lets createAPI initialise an id again after destroy released it: init runs only after
     * getInstance, which throws while the instance is released.
     */
    static synchronized void resetReleased(final String instanceId) {
        SdkInstance instance = instances.get(instanceId);
        if (instance != null) {
            instance.released = false;
        }
    }

    /**
     * @return 业务 App所持有的ApplicationContext
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * A capability whose release throws URSCapabilityException is logged and skipped, so the rest
     * are still released.
     */
    private void releaseCapabilities() {
        for (URSdkCapability capability : capabilities.values()) {
            try {
                capability.release();
            } catch (URSdkCapability.URSCapabilityException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 初始化SDK资源.
     *
     * @param appContext 业务App的 ApplicationContext
     * @param debug      debug开关
     * @throws SDKInitException SDK初始化异常
     */
    public void init(Context appContext, boolean debug, NEConfig config) throws SDKInitException {
        // Storing getApplicationContext keeps the shared static from holding whatever
        // shorter-lived context the caller passed in.
        SdkInstance.appContext = appContext.getApplicationContext();
        this.config = config;
        released = false;
    }

    /**
     * A null capability is ignored; a capability whose name is already registered replaces the
     * earlier one, which is not released.
     */
    void registerCapability(URSdkCapability capability) {
        final URSdkEnv env = new URSdkEnv(getAppContext());
        if (capability != null) {
            capability.setup(env);
            capabilities.put(capability.getName(), capability);
        }
    }

    public NEConfig getConfig() {
        return config;
    }

    void release() {
        releaseCapabilities();
        released = true;
    }

    <T> T getCapability(String name) {
        // Unchecked cast: a missing name gives null, and a capability of another class fails only
        // where the caller assigns it.
        return (T) capabilities.get(name);
    }

}
