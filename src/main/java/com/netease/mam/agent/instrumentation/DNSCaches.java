/*
 * Synchronized, newest-first store of DNSModel entries that maps a resolved IP back to its host
 * entry.
 */
package com.netease.mam.agent.instrumentation;

import java.util.ArrayDeque;

public final class DNSCaches {

    private final ArrayDeque<DNSModel> caches = new ArrayDeque<DNSModel>();


    public void addDNSModel(DNSModel model) {
        synchronized (this) {
            // 最近加入的放在队首, 最多保留50条
            caches.remove(model);
            caches.addFirst(model);

            if (caches.size() > 50) {
                caches.removeLast();
            }
        }
    }

    public DNSModel findModel(String ip) {
        synchronized (this) {
            // The scan runs newest first, so if several hosts share an IP, the most recently added
            // host wins.
            for (DNSModel model : caches) {
                if (model.getIps().contains(ip)) {
                    return model;
                }
            }

            return null;
        }
    }
}
