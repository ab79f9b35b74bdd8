package com.netease.lottery.util;

/**
 * Whether the old host MainActivity is in the background (written from it: set on its resume and pause).
 */
public final class AppVisibilityHelper {
    private static boolean background;

    private AppVisibilityHelper() {
    }

    public static void setBackground(boolean isBackground) {
        background = isBackground;
    }
}
