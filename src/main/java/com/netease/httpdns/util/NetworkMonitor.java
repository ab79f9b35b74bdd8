/*
 * Calls HttpDnsService.updateCached on every connectivity broadcast, between start and stop.
 */
package com.netease.httpdns.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.netease.httpdns.HttpDnsService;

/**
 * Tells HttpDnsService of every connectivity change (updateCached).
 */
public class NetworkMonitor {

    private Context context;
    private BroadcastReceiver receiver;

    public void start(Context context) {
        // The application context is kept, so the receiver does not hold the caller's activity.
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                HttpDnsService.getInstance().updateCached();
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stop() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        // Cleared so a second stop does not unregister again.
        receiver = null;
    }
}
