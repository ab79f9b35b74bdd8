/*
 * Holds the settings one call carries: the business callback, the instance id that selects the
 * login service, and an optional config and tag. The setters return the same builder, so calls can
 * be chained.
 */
package com.netease.loginapi.expose;

import android.content.Context;

import com.netease.loginapi.NEConfig;

/**
 * What one API call carries: the business callback, the SDK instance id, its config and a tag
 * returned with the result.
 */
public class URSAPIBuilder {
    private final Context context;
    private final URSAPICallback callback;
    private final String instanceId;
    /**
     * Config and tag stay null unless set; the tag is handed back with each result.
     */
    private NEConfig config;
    private Object tag;
    private boolean interruptErrorDisallowed;

    public URSAPIBuilder(Context context, URSAPICallback callback, String instanceId) {
        this.context = context;
        this.callback = callback;
        this.instanceId = instanceId;
    }

    public URSAPIBuilder config(NEConfig config) {
        this.config = config;
        return this;
    }

    public URSAPIBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * One-way switch: once it is set, this builder cannot clear it.
     */
    public URSAPIBuilder disallowInterruptError() {
        this.interruptErrorDisallowed = true;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public URSAPICallback getCallback() {
        return callback;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public NEConfig getConfig() {
        return config;
    }

    public Object getTag() {
        return tag;
    }

    public boolean isInterruptErrorDisallowed() {
        return interruptErrorDisallowed;
    }
}
