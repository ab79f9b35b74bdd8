/*
 * Passes login, page-validity and phone queries through to UserUtil, and stores the new-user gift
 * flag in SpUtil.
 */
package com.netease.lottery.util;

/**
 * Other name of {@link UserUtil}, with the new-user gift flag.
 */
public final class AppUtils {
    public static final String KEY_HAS_NEW_USER_GIFT = "has_new_user_gift";

    private AppUtils() {
    }

    public static boolean isActivityInvalid(Object page) { return UserUtil.isActivityInvalid(page); }

    public static boolean isLogin() { return UserUtil.isLogin(); }

    public static String getUserMobile() { return UserUtil.getPhoneNumber(); }

    /**
     * Writes under KEY_HAS_NEW_USER_GIFT, so any reader must look up the same key string in
     * SpUtil.
     */
    public static void setHasNewUserGift(boolean hasGift) { SpUtil.putBoolean(KEY_HAS_NEW_USER_GIFT, hasGift); }
}
