/*
 * Keeps one string-provider instance per package name. getInstance normalizes the context to the
 * application context. The instance is an AppConfigCacheImpl, created lazily under a shared lock.
 */
package app.config;

import android.content.Context;

import app.impl.AppConfigCacheImpl;
import app.config.StringProvider;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class AppConfigCache implements StringProvider {

    private static final Object lock;
    private static final Map<String, AppConfigCache> instances;

    static {
        lock = new Object();
        instances = new HashMap<>();
    }

    public static AppConfigCache getInstance(final Context context) {

        // Storing the application context in the static map avoids pinning a shorter-lived
        // context, and the passed context is used only when none is returned.
        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            appContext = context;
        }

        return getInstance(appContext, appContext.getPackageName());
    }

    public static AppConfigCache getInstance(final Context context, final String packageName) {

        // The lock makes the lookup and creation atomic, so concurrent callers share one instance,
        // and the context of later callers is ignored.
        synchronized (lock) {

            AppConfigCache instance = instances.get(packageName);
            if (instance == null) {
                instance = new AppConfigCacheImpl(context, packageName);
                instances.put(packageName, instance);
            }
            return instance;
        }
    }
}
