/*
 * Names the active network for keying per-network data: "none" without a context or connection,
 * "wifi", "mobile", or another type's lower-cased name.
 */
package com.netease.httpdns.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.httpdns.HttpDnsService;

public final class NetworkUtil {

    /** "wifi", "mobile", another type name, or "none" without a connection. */
    public static String getNetworkType() {
        Context context = HttpDnsService.getInstance().getContext();
        // HttpDnsService has no context yet, so no network can be read.
        if (context == null) {
            return "none";
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // An active network that is still connecting also counts as "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                // For example, an Ethernet connection gives "ethernet".
                return info.getTypeName().toLowerCase();
        }
    }
}
