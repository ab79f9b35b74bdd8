package com.netease.galaxy;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Network settings of the analytics upload, shared with the upload client.
 */
public final class GalaxyNetConfig {

    private static final Pattern IP_HOST = Pattern.compile("^[0-9.]+$|^\\[?[0-9a-fA-F:]+]?$");

    /** The address events are posted to, as the app's GalaxyInitCallback gives it. */
    public static String getUploadUrl() {
        return GalaxyCore.getGalaxyUrl();
    }

    /** True when the upload address names an IP, so the stats host has to go in a Host header. */
    public static boolean needsHostHeader() {
        String url = getUploadUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = android.net.Uri.parse(url).getHost();
        return host != null && IP_HOST.matcher(host).matches();
    }

    public static String getLogTag() {
        return "NETEASE GALAXY";
    }
}
