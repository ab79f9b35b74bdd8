package com.netease.nis.quick_pass_libary.utils;

import android.net.Uri;
import android.util.Log;

import java.net.InetAddress;

/**
 * Logging and host helpers of the quick-pass HTTP calls.
 */
class OnTapListener {
    private static final String TAG = "QuickPass";

    static void log(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    static String extractHost(String url) {
        return Uri.parse(url).getHost();
    }

    /**
     * The IPv4 address of host as an int in network byte order (first octet lowest), as requestRouteToHost
     * takes it; -1 if it cannot be resolved.
     */
    static int hostToInt(String host) {
        try {
            byte[] a = InetAddress.getByName(host).getAddress();
            if (a.length != 4) {
                return -1;
            }
            return (a[3] & 0xff) << 24 | (a[2] & 0xff) << 16 | (a[1] & 0xff) << 8 | a[0] & 0xff;
        } catch (Exception e) {
            return -1;
        }
    }
}
