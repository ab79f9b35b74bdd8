/*
 * Turns connectivity-change broadcasts into callbacks on registered listeners. start registers a
 * receiver with the given context. Each matching broadcast queues one pass over the listener list
 * on a single background thread, so passes run one at a time and in broadcast order. stop
 * unregisters the receiver and drops every listener, and a failed registration is remembered so
 * callers can query it.
 */
package com.netease.mam.agent.framework.modules.netmonitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.netease.mam.agent.util.AgentLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络变化监听类
 */
public class NetworkMonitor {

    private Context context;
    /**
     * Set when registerReceiver throws in start; nothing in this class clears it again.
     */
    private boolean registerFailed = false;
    /**
     * Copy-on-write, so listeners can be added or removed while a notification pass iterates; the
     * pass sees the list as it was when that pass began.
     */
    private List<NetworkStatusMonitorListener> networkStatusMonitorListeners = new CopyOnWriteArrayList<>();
    private final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    private ConnectionChangeReceiver connectionReceiver;

    public void addNetworkMonitorListener(NetworkStatusMonitorListener listener) {
        networkStatusMonitorListeners.add(listener);
    }

    public void removeNetworkMonitorListener(NetworkStatusMonitorListener listener) {
        networkStatusMonitorListeners.remove(listener);
    }

    /**
     * If registration throws, the receiver reference is nulled so that stop later skips
     * unregistering; the context is still kept.
     */
    public void start(Context context) {
        this.context = context;
        connectionReceiver = new ConnectionChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        try {
            context.registerReceiver(connectionReceiver, intentFilter);
        } catch (Exception e) {
            registerFailed = true;
            connectionReceiver = null;
            AgentLog.LOG.d("[NetworkMonitor]start, error: " + e.getMessage());
        }

    }

    public void stop() {
        if (context != null && connectionReceiver != null) {
            context.unregisterReceiver(connectionReceiver);
            connectionReceiver = null;
        }
        networkStatusMonitorListeners.clear();
        context = null;
    }


    public boolean isRegisterFailed() {
        return registerFailed;
    }

    public class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "android.net.conn.CONNECTIVITY_CHANGE")) {
                // Hands the work to the single-thread executor, so listener code runs off the
                // thread that delivers the broadcast.
                singleThreadExecutor.submit(mRunnable);
            }
        }
    }

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            for (final NetworkStatusMonitorListener listener : networkStatusMonitorListeners) {
                listener.onNetworkChange();
            }

        }
    };

}
