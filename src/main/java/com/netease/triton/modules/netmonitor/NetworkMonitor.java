/*
 * Registers a receiver for connectivity-change broadcasts on the application context. On each
 * broadcast it calls refreshNetworkType on whatever refreshable is set at that moment. stop
 * unregisters the receiver and drops both the receiver and the refreshable.
 */
package com.netease.triton.modules.netmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import netmonitor.NetworkRefreshable;

/**
 * Watches connectivity broadcasts and asks the refreshable to refresh the network type on each.
 * start(context) starts watching, setRefreshable(refreshable) sets who is asked, stop() stops.
 */
public class NetworkMonitor {

    private Context context;
    private NetworkRefreshable refreshable;
    private BroadcastReceiver receiver;

    public void start(Context context) {
        // Keeps the application context, so the receiver is registered and later unregistered on
        // the same context object.
        this.context = context.getApplicationContext();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Reads the field once into a local, so a stop() or setRefreshable(null) between
                // the check and the call cannot make the call land on null.
                NetworkRefreshable r = refreshable;
                if (r != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    r.refreshNetworkType();
                }
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void setRefreshable(NetworkRefreshable refreshable) {
        this.refreshable = refreshable;
    }

    public void stop() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        receiver = null;
        refreshable = null;
    }
}
