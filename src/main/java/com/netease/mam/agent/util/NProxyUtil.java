/*
 * Reports whether a proxy is in use, from a caller-supplied flag or from the detected HTTP proxy
 * settings.
 */
package com.netease.mam.agent.util;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

public final class NProxyUtil {

    /**
     * Detect whether proxy exists or not.
     *
     * @return true if proxy exists, false otherwise.
     */
    private static boolean detectIfProxyExist(Context context) {
        String proxyHost;
        int proxyPort;

        // Newer releases read JVM system properties, treating a missing port as -1; older ones ask
        // android.net.Proxy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            proxyHost = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt(TextUtils.isEmpty(port) ? "-1" : port);
        } else {
            proxyHost = Proxy.getHost(context);
            proxyPort = Proxy.getPort(context);
        }

        // A non-empty host and a positive port are both required, so a host with port -1 counts as
        // no proxy.
        return !TextUtils.isEmpty(proxyHost) && (proxyPort > 0);
    }

    public static boolean useProxy(boolean proxyInfo) {
        // A true flag short-circuits, skipping both the context lookup and detection.
        return proxyInfo || detectIfProxyExist(MamAgentUtil.getApplicationContext());
    }
}
