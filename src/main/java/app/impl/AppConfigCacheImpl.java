/*
 * Looks config values up as string resources of a given package, where the resource name is the
 * key, and caches each value found in a ConcurrentHashMap for later calls.
 */
package app.impl;

import android.content.Context;

import app.config.AppConfigCache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Config values of one package, read from its string resources named by key and kept once found.
 */
public class AppConfigCacheImpl extends AppConfigCache {
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Context context;
    private final String packageName;

    public AppConfigCacheImpl(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        if (value == null) {
            int id = context.getResources().getIdentifier(key, "string", packageName);
            // getIdentifier returns 0 when there is no such resource. Defaults are not cached, so
            // a missing key is looked up again on each call.
            if (id == 0) {
                return defaultValue;
            }
            value = context.getResources().getString(id);
            // Two threads may both miss the cache for the same key; both then store the same
            // resource value.
            values.put(key, value);
        }
        return value;
    }
}
