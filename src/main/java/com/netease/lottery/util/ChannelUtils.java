/*
 * Passes through to ChannelUtil.getChannelStr, with the caller's own default value.
 */
package com.netease.lottery.util;

import android.content.Context;

/**
 * Other name of {@link ChannelUtil}.
 */
public final class ChannelUtils {
    private ChannelUtils() {
    }

    public static String getChannel(Context context, String defaultValue) {
        return ChannelUtil.getChannelStr(context, defaultValue);
    }
}
