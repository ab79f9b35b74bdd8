package com.netease.pushservice.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's side of the push service: init reads the push settings from the manifest
 * meta-data (NETEASE_DOMAIN, NETEASE_POMELO_HOST, NETEASE_POMELO_PORT, NETEASE_SDK_VERSION,
 * NETEASE_SDK_KEY), hands them to PushServiceNews_V1 and starts it.
 */
public final class ServiceManager {

    private static final ServiceManager INSTANCE = new ServiceManager();

    private Bundle config = new Bundle();

    public static ServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                config = info.metaData;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        SharedPreferences.Editor editor = app.getSharedPreferences("NetEasePushService", Context.MODE_PRIVATE).edit();
        for (String key : new String[]{"NETEASE_POMELO_HOST", "NETEASE_SDK_VERSION", "NETEASE_SDK_KEY"}) {
            if (config.getString(key) != null) {
                editor.putString(key, config.getString(key));
            }
        }
        if (config.containsKey("NETEASE_POMELO_PORT")) {
            editor.putInt("NETEASE_POMELO_PORT", config.getInt("NETEASE_POMELO_PORT"));
        }
        editor.apply();
        app.startService(new Intent(app, PushServiceNews_V1.class));
    }

    /** A push setting from the manifest, or null. */
    public String getProperty(String key) {
        Object value = config.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /** Tells the service that the message of the domain has been received. */
    public void ackMessage(Context context, String domain, String message) {
        Intent intent = new Intent(context, PushServiceNews_V1.class)
                .putExtra("pomelo_ack_domain", domain)
                .putExtra("pomelo_ack_message", message);
        context.startService(intent);
    }
}
