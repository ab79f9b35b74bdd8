/*
 * Keeps each process's answer cache in step with the app's other processes. start registers a
 * receiver once a context is available. notifyDomainResult caches an answer locally and broadcasts
 * it within the app's package. Receivers in the other processes parse the answer and cache it
 * together with its ordered address list.
 */
package com.netease.httpdns.ipc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.module.DomainInfo;

import java.util.ArrayList;

/**
 * Shares each new answer with the app's other processes: the answer is cached here and sent as a
 * broadcast that the other processes' instances put into their own caches.
 */
public final class ResultNotifyService {

    private static final String ACTION = "com.netease.httpdns.DOMAIN_RESULT";
    private static final ResultNotifyService INSTANCE = new ResultNotifyService();

    /**
     * Taken from HttpDnsService on each start; while it is null, notifyDomainResult only caches
     * locally.
     */
    private Context context;
    private BroadcastReceiver receiver;

    public static ResultNotifyService getInstance() {
        return INSTANCE;
    }

    public synchronized void start() {
        context = HttpDnsService.getInstance().getContext();
        // Returns without registering when the SDK has no context yet or a receiver is already
        // registered, so repeated start calls register one receiver at most.
        if (context == null || receiver != null) {
            return;
        }
        final int myPid = android.os.Process.myPid();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Drops this process's own broadcasts, since their answer is already cached. A
                // broadcast with no pid extra defaults to myPid, so it is dropped as well.
                if (intent.getIntExtra("pid", myPid) == myPid) {
                    return;
                }
                java.util.List<DomainInfo> list = DomainInfo.parseDomainInfoList(intent.getStringExtra("answer"),
                        intent.getStringExtra("netType"));
                if (list != null && !list.isEmpty()) {
                    DomainInfo info = list.get(0);
                    // The broadcast answer holds no ordered list, so the sender's availableIps
                    // travel as a separate extra; a missing extra becomes an empty list in
                    // setAvailableIps.
                    info.setAvailableIps(intent.getStringArrayListExtra("available"));
                    DomainCacheManager.setDomainCache(info);
                }
            }
        };
        // The RECEIVER_NOT_EXPORTED flag exists only from API 33. It keeps other apps from
        // delivering to this receiver, while the same app's processes still reach it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, new IntentFilter(ACTION));
        }
    }

    public synchronized void destroy() {
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
        }
        // Cleared even when nothing was unregistered, so a later start registers a fresh receiver.
        receiver = null;
    }

    public void notifyDomainResult(DomainInfo info) {
        if (info == null) {
            return;
        }
        // Cached before the context check, so the answer is kept locally even before start has
        // run.
        DomainCacheManager.setDomainCache(info);
        // Read once into a local, so the null check and the broadcast use the same context.
        Context c = context;
        if (c == null) {
            return;
        }
        // setPackage limits delivery to this app. The list is copied into an ArrayList because
        // putStringArrayListExtra takes only that type.
        Intent intent = new Intent(ACTION).setPackage(c.getPackageName())
                .putExtra("pid", android.os.Process.myPid())
                .putExtra("answer", info.toAnswer())
                .putExtra("netType", info.getNetType())
                .putStringArrayListExtra("available", new ArrayList<>(info.getAvailableIps()));
        c.sendBroadcast(intent);
    }
}
