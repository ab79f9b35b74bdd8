/*
 * Tracks the active network's kind as a small int and tells registered listeners when it may have
 * changed. getNetworkType serves a cached value and detects it on demand. register installs a
 * ConnectivityManager callback, guarded by callbackRegistered, that refreshes that cache and then
 * calls each listener. Both paths read the context in AppContext, which NELPGslb.init sets.
 */
package com.netease.gslb.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NetworkUtils {

    public interface NetworkChangeListener {
        void onNetworkChanged();
    }

    public static final Logger LOG = Logger.getLogger("NetworkUtils");

    /**
     * Cached type using the codes of detectNetworkType; 0 stands both for no network and for not
     * yet detected.
     */
    public static int networkType = 0;
    public static final Set<NetworkChangeListener> listeners = new CopyOnWriteArraySet<NetworkChangeListener>();

    public static volatile boolean callbackRegistered = false;

    /**
     * Because 0 never counts as a cache hit, a device with no network is re-detected on every
     * call, while any other value is kept until a callback or setNetworkType replaces it.
     */
    public static int getNetworkType() {
        if (networkType != 0) {
            return networkType;
        }

        networkType = detectNetworkType();
        return networkType;
    }

    // 0: 无网络, 1: WiFi, 2: 蜂窝网络, 3: 其他已验证的网络
    public static int detectNetworkType() {

        ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            Network active = cm.getActiveNetwork();
            if (active == null) {
                return 0;
            }
            NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(active);
            if (networkCapabilities == null) {
                return 0;
            }
            // Checks run in this order, so a network with both Wi-Fi and cellular transports
            // reports 1; any other network reports 3 only when validated, else 0.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 1;
            }
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return 2;
            }
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                return 3;
            }

        } catch (SecurityException e) {
            // A SecurityException, for example when the network-state permission is missing, is
            // logged and the method reports 0.
            LOG.error(e.getMessage());
        }
        return 0;
    }

    public static int queryNetworkType(){
        return detectNetworkType();
    }

    public static int setNetworkType(int networkType) {
        NetworkUtils.networkType = networkType;
        return networkType;
    }

    public static Set getListeners() {
        return listeners;
    }

    /**
     * Listeners are added on every call and the set drops repeats. The system callback is
     * registered only once per process.
     */
    public static void register(final NetworkChangeListener listener) {
        if (null != listener) {
            listeners.add(listener);
        }

        if (callbackRegistered) {
            return;
        }

        callbackRegistered = true;
        final ConnectivityManager cm = (ConnectivityManager) AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder requestBuilder = new NetworkRequest.Builder();
        // The request matches only validated Wi-Fi, cellular or Ethernet networks, so unvalidated
        // networks trigger no callback.
        requestBuilder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET);
        requestBuilder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        NetworkRequest request = requestBuilder.build();
        try {
            cm.registerNetworkCallback(request, new ConnectivityManager.NetworkCallback() {
                //该方法会在网络可用时被触发，网络状态发生变化时也会被触发
                @Override
                public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities);
                    // The cache is refreshed from the current active network rather than from the
                    // network passed in, so listeners that call getNetworkType see the default
                    // network's type.
                    NetworkUtils.setNetworkType(NetworkUtils.queryNetworkType());
                    // Iterates a snapshot of the copy-on-write set, so listeners added or removed
                    // during dispatch do not disturb this loop.
                    for (NetworkChangeListener listener : (Set<NetworkChangeListener>) NetworkUtils.getListeners()) {
                        if (null != listener) {
                            listener.onNetworkChanged();
                        }
                    }
                }

                @Override
                public void onLost(Network network) {
                    super.onLost(network);
                    // If no active network remains after the loss, the cache becomes 0 and the
                    // next getNetworkType detects again.
                    NetworkUtils.setNetworkType(NetworkUtils.queryNetworkType());
                    for (NetworkChangeListener listener : (Set<NetworkChangeListener>) NetworkUtils.getListeners()) {
                        if (null != listener) {
                            listener.onNetworkChanged();
                        }
                    }
                }
            });
        } catch (SecurityException e) {
            LOG.error(e.getMessage());
        }
    }


}
