/*
 * Reads the channel meta-data from the app's manifest once and caches it in a static field. Every
 * later call answers from that field. An empty string marks "no channel", so a missing entry is
 * not looked up again, and the caller's default is returned instead. getChannel, getChannelName
 * and getChannelId all pass "" as the default.
 */
package com.netease.lottery.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The distribution channel, read from the manifest meta-data {@link #META_CHANNEL}.
 */
public final class ChannelUtil {
    public static final String META_CHANNEL = "CHANNEL";
    private static String channel;

    private ChannelUtil() {
    }

    public static String getChannelStr(Context context, String defaultValue) {
        // With a null context the field stays null and the default is returned. A later call with
        // a context still performs the lookup.
        if (channel == null && context != null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                Object value = meta == null ? null : meta.get(META_CHANNEL);
                // toString covers non-string meta-data values. For example, a numeric value 1001
                // becomes "1001".
                channel = value == null ? "" : value.toString();
            } catch (PackageManager.NameNotFoundException e) {
                channel = "";
            }
        }
        // Both a missing channel and an empty one give the default.
        return TextUtils.isEmpty(channel) ? defaultValue : channel;
    }

    public static String getChannel(Context context) {
        return getChannelStr(context, "");
    }

    public static String getChannelName(Context context) {
        return getChannel(context);
    }

    public static String getChannelId(Context context) {
        return getChannel(context);
    }
}
