/*
 * Gives other names for a few UserUtil calls and adds no logic of its own. formatNumber,
 * formatPrice and removeTrailingZeros all return the same UserUtil.formatNumber result.
 * isFragmentInvalid, isDestroyed, isFragmentUnavailable and isInvalid all return
 * UserUtil.isActivityInvalid for the page they are given. The login, user id, phone and user model
 * calls each pass straight through to UserUtil.
 */
package com.netease.lottery.util;

import com.netease.lottery.model.UserModel;

/**
 * Other name of {@link UserUtil}.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static String formatNumber(Object value) { return UserUtil.formatNumber(value); }

    public static boolean isLogin() { return UserUtil.isLogin(); }

    public static boolean isFragmentInvalid(Object page) { return UserUtil.isActivityInvalid(page); }

    public static String formatPrice(Object value) { return UserUtil.formatNumber(value); }

    public static boolean isDestroyed(Object page) { return UserUtil.isActivityInvalid(page); }

    public static long getUserId() { return UserUtil.getUserId(); }

    /**
     * Returns whatever UserUtil.getPhoneNumber returns, under a different name.
     */
    public static String getBoundPhone() { return UserUtil.getPhoneNumber(); }

    public static String removeTrailingZeros(Object value) { return UserUtil.formatNumber(value); }

    public static boolean isFragmentUnavailable(Object page) { return UserUtil.isActivityInvalid(page); }

    public static boolean isInvalid(Object page) { return UserUtil.isActivityInvalid(page); }

    public static UserModel getUser() { return UserUtil.getUser(); }
}
