package com.netease.lottery.util;

/**
 * The new-user coupon reminder of the old host MainActivity (written from it): offered to a signed-out user until it
 * has been shown once.
 */
public final class RegGiftHelper {
    private static final String KEY_SHOWN = "reg_gift_reminder_shown";

    private RegGiftHelper() {
    }

    public static boolean isAvailable() {
        return !UserUtil.isLogin() && !SpUtil.getBoolean(KEY_SHOWN, false);
    }

    public static void show() {
        SpUtil.putBoolean(KEY_SHOWN, true);
    }
}
