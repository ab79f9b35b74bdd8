/*
 * query returns the stored id or null. save queues the write asynchronously and reports success at
 * once.
 */
package com.netease.mam.agent.framework.modules.phoneinformation.deviceid;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.mam.agent.util.AgentLog;

/**
 * Stores the id under key UUID in the named SharedPreferences file, opened with MODE_PRIVATE.
 */
public class DeviceIDPrefsStrategy implements DeviceIDStrategy {

    private static final String KEY_DEVICE_ID = "UUID";
    private SharedPreferences prefs;
    private String name;

    public DeviceIDPrefsStrategy(Context context, String name) {
        this.name = name;
        // The preferences object is obtained once at construction and reused by both query and
        // save.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String query() {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDPrefsStrategy]query..." + name + "[" + KEY_DEVICE_ID + "]");
        }
        // The null default lets DeviceIDManager move on to the next strategy when nothing is
        // stored.
        return prefs.getString(KEY_DEVICE_ID, null);
    }

    @Override
    public boolean save(String deviceID) {
        if (AgentLog.LOG.isDebugEnabled()) {
            AgentLog.LOG.debug("[DeviceIDPrefsStrategy]save..." + name + "[" + KEY_DEVICE_ID + "]: , " + deviceID);
        }
        // apply updates memory at once and writes to disk in the background, so true is returned
        // before the disk write is known to succeed. Unlike the file strategy, this overwrites any
        // stored id.
        prefs.edit().putString(KEY_DEVICE_ID, deviceID).apply();
        return true;
    }
}
